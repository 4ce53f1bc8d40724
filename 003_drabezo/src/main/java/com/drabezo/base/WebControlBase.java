/*
 * Holds the settings shared by a form control and turns some of them into HTML. Those settings are
 * the label, name, placeholder, grid class, data type, control type and settings, the reflected
 * object field and the session. Subclasses call getActionLabel, appendLabel or appendLabelPassword
 * to write the label part of their markup, and sessionInfo decides between the data-entry and
 * display styles. The data type constants are plain strings that isDataTypeNumeric compares
 * case-insensitively. getRequestType maps the Java type of objectField to the name of a
 * request-reading method.
 */
package com.drabezo.base;

import com.drabezo.SessionInfo;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

public class WebControlBase implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String DATA_TYPE_STRING = "DATA_TYPE_STRING";

	public static final String DATA_TYPE_DATE = "DATA_TYPE_DATE";
	public static final String DATA_TYPE_TIME = "DATA_TYPE_TIME";
	public static final String DATA_TYPE_DATETIME = "DATA_TYPE_DATETIME";

	public static final String DATA_TYPE_INTEGER = "DATA_TYPE_INTEGER";
	public static final String DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0= "DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0";
	public static final String DATA_TYPE_DOUBLE = "DATA_TYPE_DOUBLE";

	public static final String DATA_TYPE_PASSWORD = "DATA_TYPE_PASSWORD";

	private String gridClass = "";
	private boolean isImportant = false;
	private boolean isVisibleForDataEntryOnly = false;
	private String label = "";
	private String placeHolder = "";
	private String name = "";
	/**
	 * Holds one of the DATA_TYPE_* constants and must not be null, because isDataTypeNumeric calls
	 * equalsIgnoreCase on it.
	 */
	private String dataType = DATA_TYPE_STRING;
	/**
	 * Reflected field the control is bound to; getRequestType reads its type, so it must be set
	 * before that call.
	 */
	private Field objectField = null;
	private String webControlType = "";
	private String webControlSettings = "";

	/**
	 * When null, getActionLabel treats the page as data entry and writes the bold label without a
	 * colon.
	 */
	private SessionInfo sessionInfo = null;
		
	
	/**
	 * Returns "" for a null label and an empty label element for an empty one, which keeps the
	 * layout. In data entry, or with no session, it returns the label in bold without a colon;
	 * otherwise the label is followed by a colon and a non-breaking space, so "Name" becomes
	 * "Name:&nbsp;".
	 */
	protected String getActionLabel() {
		
		StringBuffer strBuff  = new StringBuffer(); 
		if (label != null){
			if (StringUtil.isEmpty(label)){
				strBuff.append("<label>&nbsp;</label>");
			} else {
				if (sessionInfo == null || sessionInfo.isCurrentLinkDataEntry()){
					//for data entry, no colon
					strBuff.append("<label><b>");
					strBuff.append(label);
					strBuff.append("</b></label>");
				} else 
					strBuff.append(label + ":&nbsp;");							
			}							
		}
		return strBuff.toString();
	}

	/**
	 * Name prefix of the control's form field; controls that have one override it.
	 */
	public String getPrefix() {
		return "";
	}

	/**
	 * True for the double, integer and integer-empty-when-zero types, matched case-insensitively,
	 * so "data_type_double" also counts; any other value, including the default string type, gives
	 * false.
	 */
	public boolean isDataTypeNumeric() {
		if(dataType.equalsIgnoreCase(DATA_TYPE_DOUBLE) || dataType.equalsIgnoreCase(DATA_TYPE_INTEGER) || dataType.equalsIgnoreCase(DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0)) {
			return true;
		}
		else {
			return false;
		}
	}

	//===========================================
	// Web Controls Common Settings
	//===========================================
	protected void appendLabel(StringBuffer strBuff) {
		// Nothing is written for an empty label; an important control gets a red asterisk after
		// its bold text.
		if(!StringUtil.isEmpty(label)) {
			strBuff.append("<b>");
			if(isImportant) {
				strBuff.append(label+"<font color='red'>*</font>");
			}
			else {
				strBuff.append(label);
			}
			strBuff.append("</b>");
		}
	}

	protected void appendLabelPassword(StringBuffer strBuff) {
		// Element ids come from name: the span is "divToggle"+name and the input it switches must
		// have id "txt"+name. Name also ends the generated function name "toggle"+name, so it must
		// be valid inside a JavaScript identifier.
		appendLabel(strBuff);
		strBuff.append("<span id='divToggle"+name+"' href='void:javascript(0)' onclick='toggle"+name+"()' style='cursor: pointer;'>&nbsp;| Show</span>");
		strBuff.append("<script>");
		strBuff.append("function toggle"+name+"() {");
		// A visible text input is switched back to password and the span reads "| Show"; otherwise
		// the input becomes text and the span reads "| Hide".
		strBuff.append("	if($('#txt"+name+"').is('input:text')) {");
		strBuff.append("		$('#txt"+name+"').attr('type', 'password');");
		strBuff.append("		$('#divToggle"+name+"').html('| Show');");
		strBuff.append("	}");
		strBuff.append("	else {");
		strBuff.append("		$('#txt"+name+"').attr('type', 'text');");
		strBuff.append("		$('#divToggle"+name+"').html('| Hide');");
		strBuff.append("	}");
		strBuff.append("}");
		strBuff.append("</script>");
	}

	/**
	 * Compares the simple name of objectField's type case-insensitively. An int field gives
	 * "getRequestInt" and a Date field gives "getRequestDateTime", while wrapper types such as
	 * Integer and any unlisted type give "".
	 */
	public String getRequestType() {
		String requestType = "";
		if(objectField.getType().getSimpleName().equalsIgnoreCase("String")) {
			requestType = "getRequestString";
		}
		else if(objectField.getType().getSimpleName().equalsIgnoreCase("int")) {
			requestType = "getRequestInt";
		}
		else if(objectField.getType().getSimpleName().equalsIgnoreCase("double")) {
			requestType = "getRequestDouble";
		}
		else if(objectField.getType().getSimpleName().equalsIgnoreCase("boolean")) {
			requestType = "getRequestBoolean";
		}
		else if(objectField.getType().getSimpleName().equalsIgnoreCase("date")) {
			requestType = "getRequestDateTime";
		}
		return requestType;
	}

	public String getGridClass() {
		return gridClass;
	}

	public void setGridClass(String gridClass) {
		this.gridClass = gridClass;
	}

	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getPlaceHolder() {
		return placeHolder;
	}
	public void setPlaceHolder(String placeHolder) {
		this.placeHolder = placeHolder;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDataType() {
		return dataType;
	}
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	public Field getObjectField() {
		return objectField;
	}
	public void setObjectField(Field objectField) {
		this.objectField = objectField;
	}
	public String getWebControlType() {
		return webControlType;
	}
	public void setWebControlType(String webControlType) {
		this.webControlType = webControlType;
	}
	public String getWebControlSettings() {
		return webControlSettings;
	}
	public void setWebControlSettings(String webControlSettings) {
		this.webControlSettings = webControlSettings;
	}

	public boolean isImportant() {
		return isImportant;
	}

	public void setImportant(boolean isImportant) {
		this.isImportant = isImportant;
	}
	public SessionInfo getSessionInfo() {
		return sessionInfo;
	}
	public void setSessionInfo(SessionInfo sessionInfo) {
		this.sessionInfo = sessionInfo;
	}
	public boolean isVisibleForDataEntryOnly() {
		return isVisibleForDataEntryOnly;
	}
	public void setVisibleForDataEntryOnly(boolean isVisibleForDataEntryOnly) {
		this.isVisibleForDataEntryOnly = isVisibleForDataEntryOnly;
	}

}
