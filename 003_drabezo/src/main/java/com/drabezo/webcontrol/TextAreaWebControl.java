/*
 * Renders a multi-line text field as HTML in one of two modes, and HTML-escapes the stored value
 * before writing it. The plain renderer always emits an editable auto-growing textarea. The
 * session renderer emits an editable textarea when there is no SessionInfo or the current link is
 * data entry. Otherwise it emits a read-only bold label, or nothing at all when the control is
 * flagged visible for data entry only. The overloads store their arguments in fields and delegate
 * to the matching renderer.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;

public class TextAreaWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	public final static String WEB_CONTROL_TYPE_TEXT_AREA = "TEXT AREA";

	private String  value;

	/**
	 * An empty value means a render before any setter produces an empty textarea rather than one
	 * holding the text null.
	 */
	public  TextAreaWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_TEXT_AREA);

		value = "";
	}

	public String getPrefix(){
		return "ta";
	}

	/**
	 * Plain-mode entry point; it does not touch the session or visibility flag, because the plain
	 * renderer never reads them.
	 */
	public String getTextAreaWebControl(String gridClass, boolean isImportant, String label, String name, String value, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);

		super.setImportant(isImportant);

		this.value = value;

		super.setWebControlSettings(webControlSettings);

		return getTextAreaWebControl();
	}

	/**
	 * Session-mode entry point; it sets the visibility flag but not importance, which the session
	 * renderer does not use.
	 */
	public String getTextAreaWebControl(SessionInfo sessionInfo, String gridClass, boolean isVisibleForDataEntryOnly, String label, String name, String value, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setName(name);
		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		this.value = value;

		super.setWebControlSettings(webControlSettings);

		return getTextAreaWebControlBySessionInfo();
	}
	
	public String getTextAreaWebControl(){
		StringBuffer strBuff = new StringBuffer();

		//Start of div tag
		strBuff.append("<div id='div" + super.getName() + "' class='" + getGridClass() + "'>");

		appendLabel(strBuff);

		strBuff.append("<textarea ");
		strBuff.append("\tclass = 'form-control no-resize auto-growth' ");
		// The settings text is inserted unchanged between the class and name attributes, so it
		// must be attribute markup or empty.
		strBuff.append(getWebControlSettings() + " ");
		strBuff.append("name = '" + getPrefix() + getName() + "' ");
		strBuff.append("id = '" + getPrefix() + getName() + "' ");
		strBuff.append(">");
		// Escaping keeps quotes and angle brackets in the value from ending the textarea early,
		// for example a<b is written as a&lt;b.
		strBuff.append(escapeHtml(value));
		strBuff.append("</textarea>");			

		//End of div tag
		strBuff.append("</div>");

		return strBuff.toString();
	}

	public String getTextAreaWebControlBySessionInfo() {
		StringBuffer strBuff = new StringBuffer();

		// The same condition is tested again at the textarea and at the closing tag, so an opening
		// div is always paired with a closing one. A read-only session with the data-entry-only
		// flag set returns an empty string.
		if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
		} else if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append("<div id='div" + super.getName() + "' class='" + super.getGridClass() + "'>");
		}

		if (getSessionInfo() == null || getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<textarea ");
			strBuff.append("name = '" + getPrefix() + getName() + "' ");
			strBuff.append("id = '" + getPrefix() + getName() + "' ");
			strBuff.append("class = 'form-control' ");

			strBuff.append(getWebControlSettings() + " ");
			strBuff.append(">");
			strBuff.append(escapeHtml(value));
			strBuff.append("</textarea>");

			// The action label follows the textarea in edit mode but precedes the value in
			// read-only mode.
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

	/**
	 * Replaces the five HTML special characters with entities, for example "a<b" becomes "a&lt;b".
	 * Null input returns null.
	 */
	private static String escapeHtml(String text){
		if(text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for(char c : text.toCharArray()){
			switch(c){
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '"':  sb.append("&quot;"); break;
				case '\'': sb.append("&#39;");  break;
				default:   sb.append(c);
			}
		}
		return sb.toString();
	}
}
