/*
 * Builds the HTML for a select styled with the form-select class, filled from a list of DTOBase
 * objects or from arrays of values and display texts. The two overloads store their arguments and
 * call the no-argument renderer; it can also be called after using the setters. The renderer
 * writes a wrapper div, the base label, an optional header option and then one option per item.
 * objList is checked first, and valueList is used only when objList is null.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

public class SelectWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_SELECT = "SELECT";
	private List<DTOBase> objList;
	private DTOBase selectedObj;
	
	private String[] displayList;
	private String[] valueList;
	/**
	 * selectedValue is compared with each entry of valueList, ignoring case, and displayList
	 * supplies the visible text at the same index when set.
	 */
	private String selectedValue;
	
	private String header;
	private String headerValue;
	
	/**
	 * Starts with empty strings and null lists, so a fresh render yields only the wrapper, the
	 * label and an empty select.
	 */
	public SelectWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_SELECT);
		objList = null;
		selectedObj = null;
		displayList = null;
		valueList = null;
		selectedValue = "";
		header = "";
		headerValue = "";
	}
	
	@Override
	public String getPrefix(){
		// Returns the same "cbo" prefix as ComboBoxWebControl, so a select and a combo box given
		// the same name get the same name and id.
		return "cbo";
	}
	
	public String getSelectWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> objList, DTOBase selectedObj, String header, String headerValue, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.objList = objList;
		this.selectedObj = selectedObj;
		this.header = header;
		this.headerValue = headerValue;
		super.setWebControlSettings(webControlSettings);
		
		return getSelectWebControl();
	}
	
	public String getSelectWebControl(String gridClass, boolean isImportant, String label, String name, String[] valueList, String selectedValue, String[] displayList, String header, String headerValue, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.displayList = displayList;
		this.valueList = valueList;
		this.selectedValue = selectedValue;
		this.header = header;
		this.headerValue = headerValue;
		super.setWebControlSettings(webControlSettings);
		
		return getSelectWebControl();
	}
	
	
	/**
	 * Omits the class attribute on the wrapper when the grid class is empty. In list mode each
	 * option's value is dto.getId() without quotes, and the selected option is chosen by code, not
	 * by id. When both sources are null, only the header option, if any, appears.
	 */
	public String getSelectWebControl(){
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div id='div" + super.getName() + "'");
		if (!StringUtil.isEmpty(getGridClass())){
			strBuff.append(" class='" + getGridClass() + "'");
		}
		strBuff.append(">");
		
		this.appendLabel(strBuff);
		
		strBuff.append("	<select ");
		strBuff.append("		class = 'form-select' ");
		strBuff.append(getWebControlSettings() + " ");
		strBuff.append("		name = '" + getPrefix() + getName() + "' ");
		strBuff.append("		id = '" + getPrefix() + getName() + "' ");
		strBuff.append("	>");
		
		// A header "Choose" with headerValue "0" yields a first option shown as "-Choose-" that
		// submits 0.
		if (!StringUtil.isEmpty(header)){
			strBuff.append("	<option value = '" + headerValue + "'>-" + header + "-</option>");
		}
		
		if (objList != null){
			for (DTOBase dto: objList){
				strBuff.append("<option ");
				if (selectedObj != null){
					if (dto.getCode().equalsIgnoreCase(selectedObj.getCode())){
						strBuff.append("selected ");
					}
				}
				strBuff.append("value = " + dto.getId() + ">" + WebUtil.encodeRegHTML(dto.getDisplayStr()) + "&nbsp;&nbsp;&nbsp;</option>");
			}
		} else if (valueList != null){
			for (int i = 0; i < valueList.length; i++){
				strBuff.append("<option ");
				// Every value that matches selectedValue, ignoring case, is marked selected.
				if (valueList[i].equalsIgnoreCase(selectedValue)){
					strBuff.append("selected ");
				}
				// The value is written unescaped here, while the visible text goes through
				// WebUtil.encodeRegHTML.
				strBuff.append("value = '" + valueList[i] + "'>");
				if (displayList == null){
					strBuff.append(WebUtil.encodeRegHTML(valueList[i]));
				} else {
					strBuff.append(WebUtil.encodeRegHTML(displayList[i]));
				}
				strBuff.append("&nbsp;&nbsp;&nbsp;</option>");
			}
		}
		strBuff.append("	</select>");
		strBuff.append("</div>");
		
		return strBuff.toString();
	}

	
	
	public String[] getValueList() {
		return valueList;
	}


	public void setValueList(String[] valueList) {
		this.valueList = valueList;
	}


	public String getSelectedValue() {
		return selectedValue;
	}


	public void setSelectedValue(String selectedValue) {
		this.selectedValue = selectedValue;
	}


	public List<DTOBase> getObjList() {
		return objList;
	}


	public void setObjList(List<DTOBase> objList) {
		this.objList = objList;
	}


	public DTOBase getSelectedObj() {
		return selectedObj;
	}


	public void setSelectedObj(DTOBase selectedObj) {
		this.selectedObj = selectedObj;
	}


	public String[] getDisplayList() {
		return displayList;
	}


	public void setDisplayList(String[] displayList) {
		this.displayList = displayList;
	}


	public String getHeader() {
		return header;
	}


	public void setHeader(String header) {
		this.header = header;
	}


	public String getHeaderValue() {
		return headerValue;
	}


	public void setHeaderValue(String headerValue) {
		this.headerValue = headerValue;
	}
	
}
