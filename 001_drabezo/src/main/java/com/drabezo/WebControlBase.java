/*
 * Describes one form control bound to a reflected DTO field: its label, placeholder, grid CSS
 * class, data type, control type and settings, plus the session it is rendered in. getActionLabel
 * turns the label into an HTML fragment whose form depends on whether the session's current link
 * is a data-entry page. getRequestType maps the bound field's Java type to the name of a
 * request-reading method. Both methods read state set through setters, so sessionInfo and
 * objectField must be set before they are called.
 */
package com.drabezo;

import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

public class WebControlBase implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are the values for dataType, which starts as DATA_TYPE_STRING.
	 */
	public static final String DATA_TYPE_STRING="DATA_TYPE_STRING";
	public static final String DATA_TYPE_DATE="DATA_TYPE_DATE";
	public static final String DATA_TYPE_INTEGER="DATA_TYPE_INTEGER";
	public static final String DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0="DATA_TYPE_INTEGER_EMPTY_WHEN_ZER0";	
	public static final String DATA_TYPE_DOUBLE="DATA_TYPE_DOUBLE";
	
	public static final String DATA_TYPE_PASSWORD="DATA_TYPE_PASSWORD";
	
	
	private String gridClass = "";
	private boolean isVisibleForDataEntryOnly = false;
	private String label  = "";
	private String placeHolder = "";
	private String name = "";
	private String dataType = DATA_TYPE_STRING;
	
	/**
	 * This is the reflected field the control stands for; getRequestType throws
	 * NullPointerException while it is still null.
	 */
	private Field objectField = null;
	
	private String webControlType = "";
	private String webControlSettings = "";
	
	private SessionInfo sessionInfo = null;
		
	
	protected String getActionLabel() {
		
		StringBuffer strBuff  = new StringBuffer(); 
		// A null label yields an empty string. An empty label still emits a label element holding
		// a non-breaking space. Any other label needs sessionInfo set. Outside data entry the
		// label is plain text with a colon, so "Name" becomes "Name:&nbsp;".
		if (label != null){
			if (StringUtil.isEmpty(label)){
				strBuff.append("<label>&nbsp;</label>");
			} else {
				if (sessionInfo.isCurrentLinkDataEntry()){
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
	

	public String getRequestType(){
		String requestType = "";
		
		// Matching uses the simple type name and ignores case, so both java.util.Date and
		// java.sql.Date map to getRequestDateTime. Any other type, including Integer or long,
		// yields an empty string.
		if (objectField.getType().getSimpleName().equalsIgnoreCase("String")){
			requestType = "getRequestString";
		} else if (objectField.getType().getSimpleName().equalsIgnoreCase("int")){
			requestType = "getRequestInt";
		} else if (objectField.getType().getSimpleName().equalsIgnoreCase("double")){
			requestType = "getRequestDouble";
		} else if (objectField.getType().getSimpleName().equalsIgnoreCase("boolean")){
			requestType = "getRequestBoolean";
		} else if (objectField.getType().getSimpleName().equalsIgnoreCase("date")){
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
