package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

public class RadioButtonWebControl extends WebControlBase {
	private static final long serialVersionUID	= 1L;

	public static final String	WEB_CONTROL_TYPE_RADIO_BUTTON	= "RADIO BUTTON";

	private boolean isInline;
	private String[] selectionValueList;
	private String selectedValue;

	private String onClickMethod;

	public RadioButtonWebControl() {
		super();
		super.setWebControlType(WEB_CONTROL_TYPE_RADIO_BUTTON);

		isInline = true;
		selectionValueList = null;
		selectedValue = "";

		onClickMethod = "";
	}

	public String getPrefix() {
		return "rb";
	}

	public String getRadioButtonWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, String[] selectionValueList, String selectedValue, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		this.isInline = isInline;
		super.setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValue = selectedValue;

		super.setWebControlSettings(webControlSettings);

		return getRadioButtons();
	}

	public String getRadioButtonWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, String[] selectionValueList, String selectedValue, String webControlSettings, String onClickMethod) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		this.isInline = isInline;
		super.setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValue = selectedValue;

		super.setWebControlSettings(webControlSettings);

		this.onClickMethod = onClickMethod;

		return getRadioButtons();
	}
	
	public String getRadioButtons() {
		StringBuffer strBuff = new StringBuffer();

		strBuff.append("<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");

		strBuff.append("	<div class='form-group less-padding' >");

		strBuff.append("		<label>" + super.getLabel() + ": &nbsp;</label>");

		if (getSessionInfo().isCurrentLinkDataEntry()) {
			for (int i = 0; i < selectionValueList.length; i++) {
				if (isInline) strBuff.append("<label class='radio-inline'>");
				else {
					strBuff.append("<div class='checkbox'>");
					strBuff.append("	<label>");
				}
				
				strBuff.append("	<input type='radio' ");
				strBuff.append("	id='" + getPrefix() + escapeHtml(selectionValueList[i]) + "' ");
				strBuff.append("	name='" + getPrefix() + getName() + "' ");
				strBuff.append("	value='" + escapeHtml(selectionValueList[i]) + "' ");
				strBuff.append(WebUtil.getChkSelected(selectedValue.equalsIgnoreCase(selectionValueList[i])) + " ");
				strBuff.append(getWebControlSettings() + " ");
				if (!StringUtil.isEmpty(onClickMethod)) strBuff.append("onclick = \"" + onClickMethod + "('" + selectionValueList[i] +"')\" ");
				strBuff.append(" >");
				strBuff.append("	&nbsp;" + escapeHtml(selectionValueList[i]) +"&nbsp;&nbsp;");
				
				if (isInline) strBuff.append("	</label>");
				else {
					strBuff.append("	</label>");
					strBuff.append("</div>");
				}
			}
		} else {
			strBuff.append("	<label>" + escapeHtml(selectedValue) + "</label>");
		}		
		
		strBuff.append("	</div>");	

		strBuff.append("</div>");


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
