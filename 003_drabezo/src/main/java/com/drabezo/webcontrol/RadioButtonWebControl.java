/*
 * Renders a group of radio buttons through two paths. The first three overloads fill strList or
 * objList plus displayList and call getRadioButtons. The session overloads fill selectionValueList
 * and call getRadioButtonsBySessionInfo, which shows the inputs only on a data-entry link and
 * otherwise shows the selected value as text. All inputs in one group share the name "rb" plus the
 * control name, so the browser allows one choice per group. isInline picks a horizontal layout;
 * otherwise each option gets its own block.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

public class RadioButtonWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_RADIO_BUTTON = "RADIO BUTTON";
	private List<DTOBase> objList;
	private DTOBase selectedObj;
	
	/**
	 * String data for getRadioButtons: strList holds the submitted values and selectedStr the
	 * preselected one; displayList supplies the visible text at the same index.
	 */
	private String[] strList;
	private String selectedStr;
	
	private String[] displayList;
	private boolean isInline;
	/**
	 * Data for the session renderer; each value serves as id suffix, submitted value and visible
	 * text.
	 */
	private String[] selectionValueList;
	private String selectedValue;
	/**
	 * Optional page function name; when non-empty, each radio calls it with its own value on
	 * click.
	 */
	private String onClickMethod;
	
	public RadioButtonWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_RADIO_BUTTON);
		objList = null;
		selectedObj = null;
		strList = null;
		selectedStr = "";
		displayList = null;
		isInline = false;
		selectionValueList = null;
		selectedValue = "";
		onClickMethod = "";
	}
	
	public String getPrefix() {
		return "rb";
	}

	public String getRadioButtonWebControl(String gridClass, boolean isImportant, String label, String name, String[] strList, String selectedStr, String[] displayList, boolean isInline, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.strList = strList;
		this.selectedStr = selectedStr;
		this.displayList = displayList;
		this.isInline = isInline;
		super.setWebControlSettings(webControlSettings);
		
		return getRadioButtons();
	}
	
	public String getRadioButtonWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> objList, DTOBase selectedObj, String[] displayList, boolean isInline, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.objList = objList;
		this.selectedObj = selectedObj;
		this.displayList = displayList;
		this.isInline = isInline;
		super.setWebControlSettings(webControlSettings);
		
		return getRadioButtons();
	}
	
	/**
	 * Builds displayList from each item's getDisplayStr, so the labels stay index-aligned with
	 * objList; objList must be non-null here because its size is read at once.
	 */
	public String getRadioButtonWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> objList, DTOBase selectedObj, boolean isInline, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.objList = objList;
		this.selectedObj = selectedObj;
		this.displayList = new String[objList.size()];
		for (int i = 0; i < objList.size(); i++){
			DTOBase dto = objList.get(i);
			this.displayList[i] = dto.getDisplayStr();
		}
		this.isInline = isInline;
		super.setWebControlSettings(webControlSettings);
		
		return getRadioButtons();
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

		return getRadioButtonsBySessionInfo();
	}

	/**
	 * Same as the previous overload, plus the onclick handler.
	 */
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

		return getRadioButtonsBySessionInfo();
	}
	
	/**
	 * The label sits in its own full-width row. objList null selects the string path, which needs
	 * strList non-null; otherwise the objects are used with their codes as values. In both paths
	 * displayList[i] labels item i, so it needs as many entries as the items rendered. Matching is
	 * case-insensitive, and the selected state is written through WebUtil.getChkSelected.
	 */
	public String getRadioButtons(){
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div id='div" + super.getName() + "' class='" + getGridClass() + "'>");
		strBuff.append("<div class='col-sm-12'>");
		this.appendLabel(strBuff);
		strBuff.append("</div>");
		
		boolean isSelected = false;
		
		if (objList == null){
			
			for (int i = 0; i < strList.length; i++){
				isSelected = strList[i].equalsIgnoreCase(selectedStr);
				
				if (!isInline){
					strBuff.append("<div class='col-sm-12'>");
				}
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				strBuff.append("<input type='radio' ");
				// The id is the same "rb" + name + value string that the label's for attribute
				// uses, so clicking the text selects the radio.
				strBuff.append("id='rb" + super.getName() + escapeHtml(strList[i]) + "' ");
				strBuff.append("name='rb" + super.getName() + "' ");
				strBuff.append("value='" + escapeHtml(strList[i]) + "' ");
				strBuff.append(getWebControlSettings() + " ");
				strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
				
				strBuff.append("<label for='rb" + super.getName() + escapeHtml(strList[i]) + "'>&nbsp;" + WebUtil.encodeRegHTML(displayList[i]) + "&nbsp;&nbsp;</label>");
				if (!isInline){
					strBuff.append("</div>");
				}
			}
		} else {
			for (int i = 0; i < objList.size(); i++){
				DTOBase obj = objList.get(i);
				// With no selectedObj, no radio starts checked.
				isSelected = selectedObj != null && obj.getCode().equalsIgnoreCase(selectedObj.getCode()); 
				
				if (!isInline){
					strBuff.append("<div class='col-sm-12'>");
				}
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				strBuff.append("<input type='radio' ");
				strBuff.append("id='rb" + this.getName() + obj.getCode() + "' ");
				strBuff.append("name='rb" + this.getName() + "' ");
				strBuff.append("value='" + obj.getCode() + "' ");
				strBuff.append(getWebControlSettings() + " ");
				strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
				
				strBuff.append("<label for='rb" + super.getName() + obj.getCode() + "'>&nbsp;" + WebUtil.encodeRegHTML(displayList[i]) + "&nbsp;&nbsp;</label>");
				
				if (!isInline){
					strBuff.append("</div>");
				}
			}
		}
		strBuff.append("</div>");
		
		return strBuff.toString();
	}

	/**
	 * Expects a non-null SessionInfo, because the mode test calls it directly. In edit mode each
	 * input's id is the prefix plus the escaped value, e.g. value "Yes" gives "rbYes", while the
	 * name includes the control name. In read-only mode only the escaped selectedValue is shown.
	 */
	public String getRadioButtonsBySessionInfo() {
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
				// The value is first escaped for a single-quoted JavaScript string and then for
				// HTML. For example, a'b becomes a\'b and then a\&#39;b; the browser decodes the
				// attribute back to a\'b before running it.
				if (!StringUtil.isEmpty(onClickMethod)) strBuff.append("onclick = \"" + onClickMethod + "('" + escapeHtml(selectionValueList[i].replace("\\", "\\\\").replace("'", "\\'")) +"')\" ");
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

	/**
	 * Entity-escapes &, <, >, double quote and single quote, and returns null for null. Example:
	 * "<b>" becomes "&lt;b&gt;".
	 */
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
