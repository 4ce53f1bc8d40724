/*
 * Builds the HTML for a drop-down select as a string, filled either from a list of DTOBase objects
 * or from string arrays of values and display texts. Every public overload copies its arguments
 * into inherited base-class fields and into this object's fields, then calls one of two renderers.
 * getComboBoxWebControl() writes an editable select in every case.
 * getComboBoxWebControlBySessionInfo() switches to a read-only text view when a SessionInfo is
 * present and its current link is not data entry. Both renderers read only field state, so values
 * from an earlier call stay in force on a reused instance unless the next overload overwrites
 * them, and a leftover objList takes precedence over a newly set valueList.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

/**
 * One instance holds the state for one select at a time: each overload overwrites only the fields
 * it takes, and the renderer reads them all.
 */
public class ComboBoxWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Passed to the base class in the constructor as this control's type.
	 */
	public static final String WEB_CONTROL_TYPE_COMBO_BOX = "COMBO BOX";
	/**
	 * List-based data: selectedObj marks the chosen item for the plain renderer, and obj marks it
	 * for the session renderer; both are matched by code, not by id.
	 */
	private List<DTOBase> objList;
	private DTOBase selectedObj;
	private DTOBase obj;
	
	/**
	 * Parallel to valueList by index: when set, displayList[i] is the visible text for
	 * valueList[i], so it needs at least as many entries as valueList.
	 */
	private String[] displayList;
	private String[] valueList;
	private String selectedValue;
	
	/**
	 * A non-empty header adds a leading option shown as "-header-" with headerValue as its
	 * submitted value; an empty header adds no such option.
	 */
	private String header;
	private String headerValue;
	
	/**
	 * Strings start as "" so the empty checks and the case-insensitive comparisons in the
	 * renderers have a value to work on; both lists start null, so a fresh instance renders no
	 * data options.
	 */
	public ComboBoxWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_COMBO_BOX);
		objList = null;
		selectedObj = null;
		obj = null;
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
	 * List-based input for the plain renderer; the option whose code equals selectedObj's code,
	 * ignoring case, is marked selected.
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
	 * Array-based input for the plain renderer; this overload also sets displayList, which the
	 * other array overloads leave untouched unless they take one.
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
	
	/**
	 * Session-aware list input: obj is both the preselected option in edit mode and the text shown
	 * in read-only mode.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String gridClass, 
			String label, 
			String name, 
			List<DTOBase> objList, DTOBase obj, String header, String headerValue, 
			String webControlSettings) {
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);
		setName(name);
		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;
		setWebControlSettings(webControlSettings);
		
		return getComboBoxWebControlBySessionInfo();
	}
	
	/**
	 * The visible-for-data-entry-only flag matters only in read-only mode, where it suppresses the
	 * wrapper div, the label and the value text.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String gridClass, boolean isVisibleForDataEntryOnly, 
			String label, 
			String name, 
			List<DTOBase> objList, DTOBase obj, String header, String headerValue, 
			String webControlSettings) {
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		setLabel(label);
		setName(name);
		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;
		setWebControlSettings(webControlSettings);
		
		return getComboBoxWebControlBySessionInfo();
	}

	/**
	 * A null session makes the session renderer take the editable branch.
	 */
	public String getComboBoxWebControl( 
			String gridClass, 
			String label, 
			String name, 
			List<DTOBase> objList, DTOBase obj, String header, String headerValue, 
			String webControlSettings) {
		setSessionInfo(null);
		setGridClass(gridClass);
		setLabel(label);
		setName(name);
		this.objList = objList;
		this.obj = obj;
		this.header = header;
		this.headerValue = headerValue;
		setWebControlSettings(webControlSettings);
		
		return getComboBoxWebControlBySessionInfo();
	}

	/**
	 * Array input with a null session, so the session renderer always writes an editable select
	 * here.
	 */
	public String getComboBoxWebControl(String gridClass, 
			String label, 
			String name, 
			String valueList[], 
			String selectedValue, 
			String header, 
			String headerValue, 
			String webControlSettings) {
			setSessionInfo(null);
			setGridClass(gridClass);
			setLabel(label);
			setName(name);
			setValueList(valueList);
			setSelectedValue(selectedValue);
			setHeader(header);
			setHeaderValue(headerValue);
			setWebControlSettings(webControlSettings);
			
			return getComboBoxWebControlBySessionInfo();
	}
	
	/**
	 * Same as the previous overload, but the session decides between the editable and the
	 * read-only view.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String gridClass, 
			String label, 
			String name, 
			String valueList[], 
			String selectedValue, 
			String header, 
			String headerValue, 
			String webControlSettings) {
			setSessionInfo(sessionInfo);
			setGridClass(gridClass);
			setLabel(label);
			setName(name);
			setValueList(valueList);
			setSelectedValue(selectedValue);
			setHeader(header);
			setHeaderValue(headerValue);
			setWebControlSettings(webControlSettings);
			
			return getComboBoxWebControlBySessionInfo();
	}

	/**
	 * Adds displayList, so each option shows its display text while submitting the value at the
	 * same index.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String gridClass, 
			String label, 
			String name, 
			String displayList[], 
			String valueList[], 
			String selectedValue, 
			String header, 
			String headerValue, 
			String webControlSettings) {
			setSessionInfo(sessionInfo);
			setGridClass(gridClass);
			setLabel(label);
			setName(name);
			this.displayList = displayList;
			setValueList(valueList);
			setSelectedValue(selectedValue);
			setHeader(header);
			setHeaderValue(headerValue);
			setWebControlSettings(webControlSettings);
			
			return getComboBoxWebControlBySessionInfo();
	}

	/**
	 * Array input with the data-entry-only flag; main below calls this overload.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
				String gridClass, boolean isVisibleForDataEntryOnly, 
				String label, 
				String name, 
				String valueList[], 
				String selectedValue, 
				String header, 
				String headerValue, 
				String webControlSettings) {
				setSessionInfo(sessionInfo);
				setGridClass(gridClass);
				super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
				setLabel(label);
				setName(name);
				setValueList(valueList);
				setSelectedValue(selectedValue);
				setHeader(header);
				setHeaderValue(headerValue);
				setWebControlSettings(webControlSettings);
				
				return getComboBoxWebControlBySessionInfo();
		}

	/**
	 * Combines displayList with the data-entry-only flag.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String gridClass, boolean isVisibleForDataEntryOnly, 
			String label, 
			String name, 
			String displayList[], 
			String valueList[], 
			String selectedValue, 
			String header, 
			String headerValue, 
			String webControlSettings) {
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		super.setVisibleForDataEntryOnly(isVisibleForDataEntryOnly);
		setLabel(label);
		setName(name);
		this.displayList = displayList;
		setValueList(valueList);
		setSelectedValue(selectedValue);
		setHeader(header);
		setHeaderValue(headerValue);
		setWebControlSettings(webControlSettings);
		
		return getComboBoxWebControlBySessionInfo();
	}


	/**
	 * Sets neither grid class nor label, so the render uses whatever values the instance already
	 * holds for them.
	 */
	public String getComboBoxWebControl(SessionInfo sessionInfo, 
			String name, 
			String valueList[], 
			String selectedValue, 
			String header, 
			String headerValue, 
			String webControlSettings) {
			setSessionInfo(sessionInfo);
			setName(name);
			setValueList(valueList);
			setSelectedValue(selectedValue);
			setHeader(header);
			setHeaderValue(headerValue);
			setWebControlSettings(webControlSettings);
			
			return getComboBoxWebControlBySessionInfo();
	}

	
	/**
	 * Output order is: wrapper div (its class is omitted when the grid class is empty), the label
	 * from appendLabel, then the select with the optional header option and the data options.
	 * objList is checked first and valueList is used only when objList is null; when both are
	 * null, only the header option is written. In list mode the option value is dto.getId(),
	 * written without quotes.
	 */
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
		
		if (!StringUtil.isEmpty(header)){
			strBuff.append("<option value = '" + headerValue + "'>-" + header + "-</option>");
		}
		
		if (objList != null){
			for (DTOBase dto: objList){
				strBuff.append("<option ");
				// With no selectedObj no option is marked, so the browser shows the first option.
				if (selectedObj != null){
					if (dto.getCode().equalsIgnoreCase(selectedObj.getCode())){
						strBuff.append("selected ");
					}
				}
				strBuff.append("value = " + dto.getId() + ">" + WebUtil.encodeRegHTML(dto.getDisplayStr()) + "&nbsp;&nbsp;&nbsp;</option>");
			}
		} else if (valueList != null){
			// Case-insensitive match, so selectedValue "abc" selects the value "ABC"; every value
			// that matches is marked.
			for (int i = 0; i < valueList.length; i++){
				strBuff.append("<option ");
				if (valueList[i].equalsIgnoreCase(selectedValue)){
					strBuff.append("selected ");
				}
				strBuff.append("value = '" + escapeHtml(valueList[i]) + "'>");
				// Without displayList, the value text itself is shown as the option text.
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

	/**
	 * The mode is chosen from the session: a non-null session whose current link is not data entry
	 * gives the read-only view, and a null session or a data-entry link gives the editable select.
	 * The wrapper div is written only for a non-empty grid class. In read-only mode with the
	 * data-entry-only flag set, nothing is written, so the result is "".
	 */
	public String getComboBoxWebControlBySessionInfo() {
		StringBuffer strBuff = new StringBuffer();
			if (!getGridClass().equalsIgnoreCase("")) {
				if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
					if (!super.isVisibleForDataEntryOnly())
						strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
				} else {
					strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
				}
			}

		// Read-only view: shows the selected value as text, and no form field is submitted for
		// this name.
		if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
			// Read-only view: show the selected value as text
			if (!getLabel().equalsIgnoreCase("") && !super.isVisibleForDataEntryOnly())
				strBuff.append(getActionLabel());
			if (!super.isVisibleForDataEntryOnly()) {
				strBuff.append("<label><b>");
				// objList decides the source of the text: obj's display text in list mode,
				// otherwise selectedValue passed through WebUtil.getHTMLDisplayText.
				if (objList != null) {
					strBuff.append(WebUtil.encodeRegHTML(escapeHtml(obj.getDisplayText())));
				} else {
					strBuff.append(WebUtil.getHTMLDisplayText(selectedValue));
				}
				strBuff.append("</b></label>");
			}
		} else {
			// Editable view: here the action label follows the select, whereas the plain renderer
			// puts the label before it.
			strBuff.append("<select name = '" + getPrefix() + getName() + "' ");
			strBuff.append("id = '" + getPrefix() + getName() + "' ");
			strBuff.append("class = 'form-control' ");
			strBuff.append(getWebControlSettings());
			strBuff.append(">");
			
			if (!StringUtil.isEmpty(header)) {
				strBuff.append("\t<option value = '" + escapeHtml(headerValue) + "'>-" + escapeHtml(header) + "-</option>");
			}
			
			if (objList != null) {
				for (DTOBase dto : objList) {
					strBuff.append("<option ");
					// obj is matched against each item by code, ignoring case, to mark the
					// preselected option.
					if (dto.getCode().equalsIgnoreCase(obj.getCode())) {
						strBuff.append("selected ");
					}
					strBuff.append("\tvalue = " + dto.getId() + ">" + 
							WebUtil.encodeRegHTML(escapeHtml(dto.getDisplayText())) + "&nbsp;&nbsp;&nbsp;</option>");
				}
			} else {
				// This branch is reached whenever objList is null, so valueList has to be set
				// before rendering.
				for (int i = 0; i < valueList.length; i++) {
					strBuff.append("<option ");
					if (valueList[i].equalsIgnoreCase(selectedValue)) {
						strBuff.append("selected ");
					}
					strBuff.append("\tvalue = '" + 
							escapeHtml(valueList[i]) + "'>");
					if (displayList == null) {
						strBuff.append(escapeHtml(valueList[i]));
					} else {
						strBuff.append(escapeHtml(displayList[i]));
					}
					strBuff.append("&nbsp;&nbsp;&nbsp;</option>");
				}
			}
			
			strBuff.append("\t</select>");
			
			if (!getLabel().equalsIgnoreCase("")) {
				strBuff.append(getActionLabel());
			}
		}
		
		// Mirrors the opening-div conditions so that a closing tag is written only when an opening
		// one was.
		if (!getGridClass().equalsIgnoreCase("")) {
			if (getSessionInfo() != null && !getSessionInfo().isCurrentLinkDataEntry()) {
				if (!super.isVisibleForDataEntryOnly())
					strBuff.append("</div>");
			} else {
				strBuff.append("</div>");
			}
		}
		
		return strBuff.toString();
	}	

	/**
	 * Replaces the five HTML-special characters with entities and passes all other characters
	 * unchanged; null returns null. Example: "O'Brien & Co" becomes "O&#39;Brien &amp; Co".
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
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

	public DTOBase getObj() {
		return obj;
	}

	public void setObj(DTOBase obj) {
		this.obj = obj;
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
	

	/**
	 * Prints a sample render: a null session gives the editable branch, the empty name gives the
	 * id "cbo", values "1" and "2" become options with "1" selected, and the empty label and
	 * header add neither a label nor a header option. The wrapper div uses the class col-sm-4.
	 */
	public static void main(String[] args) {
		System.out.println(new ComboBoxWebControl().getComboBoxWebControl(null,
				"col-sm-4",
				false,
				"", 
				"", 
				new String[] { "1", "2" }, 
				"1", 
				"", 
				"", 
				""));
	}
}
