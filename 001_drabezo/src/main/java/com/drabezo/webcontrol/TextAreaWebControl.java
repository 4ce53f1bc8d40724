package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;

public class TextAreaWebControl extends WebControlBase {
	private static final long serialVersionUID	= 1L;

	public static final String	WEB_CONTROL_TYPE_TEXT_AREA	= "TEXT AREA";

	private String value;

	public TextAreaWebControl() {
		super();
		super.setWebControlType(WEB_CONTROL_TYPE_TEXT_AREA);

		value = "";
	}

	public String getPrefix() {
		return "ta";
	}

	public String getTextAreaWebControl(SessionInfo sessionInfo, String gridClass, boolean isVisibleForDataEntryOnly, String label, String name, String value, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setName(name);
		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		this.value = value;

		super.setWebControlSettings(webControlSettings);

		return getTextAreaWebControl();
	}
	
	public String getTextAreaWebControl() {
		StringBuffer strBuff = new StringBuffer();

		if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
		} else if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append("<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
		}

		if (getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<textarea ");
			strBuff.append("name = '" + getPrefix() + getName() + "' ");
			strBuff.append("id = '" + getPrefix() + getName() + "' ");
			strBuff.append("class = 'form-control' ");

			strBuff.append(getWebControlSettings() + " ");
			strBuff.append(">");
			strBuff.append(escapeHtml(value));
			strBuff.append("</textarea>");

			strBuff.append(getActionLabel());
		} else {
			if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append(getActionLabel());
				strBuff.append("<label><b>");
				strBuff.append(escapeHtml(value));
				strBuff.append("</b></label>");
			}
		}
		
		if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("</div>");
		} else if (!super.isVisibleForDataEntryOnly()) {
			strBuff.append("</div>");
		}

		return strBuff.toString();
	}

	private static String escapeHtml(String text) {
		if (text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
