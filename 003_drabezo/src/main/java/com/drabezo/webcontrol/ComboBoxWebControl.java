package com.drabezo.webcontrol;

import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

/**
 * Renders a labelled select with class 'form-control' inside a div. Options come either from a DTO
 * list or from parallel string arrays.
 */
public class ComboBoxWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_COMBO_BOX = "COMBO BOX";
	private List<DTOBase> objList;
	private DTOBase selectedObj;
	
	private String[] displayList;
	private String[] valueList;
	private String selectedValue;
	
	private String header;
	private String headerValue;
	
	public ComboBoxWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_COMBO_BOX);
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
		return "cbo";
	}
	
	/**
	 * Stores every argument on the instance and then renders. Fields set by an earlier call on the
	 * same instance, such as valueList, are not cleared.
	 */
	public String getComboBoxWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> objList, DTOBase selectedObj, String header, String headerValue, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.objList = objList;
		this.selectedObj = selectedObj;
		this.header = header;
		this.headerValue = headerValue;
		super.setWebControlSettings(webControlSettings);
		
		return getComboBoxWebControl();
	}
	
	/**
	 * displayList is read at the same index as valueList, so when it is not null it must be at
	 * least as long. objList is not reset, so a DTO list left from an earlier call still takes
	 * precedence.
	 */
	public String getComboBoxWebControl(String gridClass, boolean isImportant, String label, String name, String[] valueList, String selectedValue, String[] displayList, String header, String headerValue, String webControlSettings){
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
		
		return getComboBoxWebControl();
	}
	
	
	public String getComboBoxWebControl(){
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div id='div" + super.getName() + "'");
		if (!StringUtil.isEmpty(getGridClass())){
			strBuff.append(" class='" + getGridClass() + "'");
		}
		strBuff.append(">");
		
		this.appendLabel(strBuff);
		
		strBuff.append("	<select ");
		strBuff.append("		class = 'form-control' ");
		strBuff.append(getWebControlSettings() + " ");
		strBuff.append("		name = '" + getPrefix() + getName() + "' ");
		strBuff.append("		id = '" + getPrefix() + getName() + "' ");
		strBuff.append("	>");
		
		// An empty header emits no placeholder. Otherwise it comes first, wrapped in dashes:
		// header "Select" renders "-Select-".
		if (!StringUtil.isEmpty(header)){
			strBuff.append("<option value = '" + headerValue + "'>-" + header + "-</option>");
		}
		
		// objList wins over valueList. If both are null, the select holds only the optional
		// header.
		if (objList != null){
			String selected = "";
			for (DTOBase dto: objList){
				selected = "";
				strBuff.append("<option ");
				// With no selectedObj, no option is marked. Otherwise every DTO whose code matches
				// ignoring case gets "selected".
				if (selectedObj != null){
					if (dto.getCode().equalsIgnoreCase(selectedObj.getCode())){
						selected = "selected ";
						strBuff.append(selected);
					}
				}
				// The submitted value is the DTO id, while matching uses the code.
				strBuff.append("value = " + dto.getId() + ">" + WebUtil.encodeRegHTML(dto.getDisplayStr()) + "&nbsp;&nbsp;&nbsp;</option>");
			}
		} else if (valueList != null){
			String selected = "";
			for (int i = 0; i < valueList.length; i++){
				selected = "";
				strBuff.append("<option ");
				// A null entry in valueList throws here. A null selectedValue simply matches
				// nothing.
				if (valueList[i].equalsIgnoreCase(selectedValue)){
					selected = "selected ";
					strBuff.append(selected);
				}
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
