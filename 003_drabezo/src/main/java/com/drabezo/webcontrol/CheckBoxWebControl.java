/*
 * Renders checkbox groups as HTML strings, either from a list of DTOs or from parallel string
 * arrays of values, selected values and display labels. Each public getCheckBoxWebControl overload
 * copies its arguments into instance fields and base-class settings, then calls one of two
 * renderers. getCheckBoxWebControl() emits checkboxes with indexed ids, a hidden input and a
 * script that collects their states. getCheckBoxWebControlBySessionInfo() emits label-wrapped
 * items that are either inputs or read-only marks, depending on the session. Most overloads set
 * only some of the selection fields, so values left by an earlier call can steer a later render.
 * getCheckBoxWebControlArr returns one fragment per checkbox instead of a whole group.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

public class CheckBoxWebControl extends WebControlBase {

	private static final long serialVersionUID = 1L;
 
	// Web-control Types
	public static final String WEB_CONTROL_TYPE_CHECK_BOX = "CHECK BOX";
	
	// List of DTOBase objects to iterate
	private List<DTOBase> selectionObjList;		// List of Object to use for iteration	
	private List<DTOBase> selectedObjList; 		// List of Object that indicate which selection will be set to selected 
	
	// List of Values
	private String[] selectionValueList;		// list of values to use for iteration (do not assign if objList is assigned)
	private String[] selectedValueList;			// list of values to indicate which selection should be set as selected 
	private String[] selectionDisplayList;		// list of display labels
	private boolean isInline;					// true = inline, false= block
	
	/**
	 * Starts with every list null and the layout inline. A renderer needs either selectionObjList
	 * or selectionValueList set before it runs.
	 */
	public CheckBoxWebControl() {
		super();
		super.setWebControlType(WEB_CONTROL_TYPE_CHECK_BOX);		
		this.selectionObjList = null;		
		this.selectedObjList = null;
		this.selectionDisplayList = null;
		this.selectionValueList = null;		
		this.selectedValueList = null;
		this.isInline = true;
	}	
	
	/**
	 * The scripts emitted by getCheckBoxWebControl() hard-code '#chk' in their selectors, so this
	 * prefix and those strings must change together.
	 */
	public String getPrefix() {
		return "chk";
	}
	
	/**
	 * Single-checkbox shortcut. The only value is "1" and the selected list holds "1" or "0", so
	 * the box is checked exactly when isSelected is true. selectionObjList is left as it was, so
	 * the single-value branch is used only while that field is null. In that case the box gets the
	 * id chk plus the name, and the script writes true or false.
	 */
	public String getCheckBoxWebControl(String gridClass, boolean isImportant, String name, boolean isSelected, String selectionDisplay, String webControlSettings) {
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel("");
		super.setName(name);
		this.selectionValueList = new String[]{"1"};
		this.selectedValueList = new String[]{isSelected? "1":"0"};
		this.selectionDisplayList = new String[]{selectionDisplay};
		super.setWebControlSettings(webControlSettings);
		return getCheckBoxWebControl();		
	}

	/**
	 * Selection is matched by id against selectedObjList. selectedValueList keeps whatever an
	 * earlier call left, and it only matters when selectedObjList is null.
	 */
	public String getCheckBoxWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> selectionObjList, List<DTOBase> selectedObjList, String[] selectionDisplayList, String webControlSettings) {
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.selectionObjList = selectionObjList;
		this.selectedObjList = selectedObjList;
		this.selectionDisplayList = selectionDisplayList;
		super.setWebControlSettings(webControlSettings);	
		return getCheckBoxWebControl();
	}

	/**
	 * Objects are matched by code against selectedValueList only while selectedObjList is null.
	 * This overload does not clear selectedObjList, so a list left by an earlier call switches
	 * matching to ids.
	 */
	public String getCheckBoxWebControl(String gridClass, boolean isImportant, String label, String name, List<DTOBase> selectionObjList, String[] selectedValueList, String[] selectionDisplayList, String webControlSettings) {
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.selectionObjList = selectionObjList;
		this.selectedValueList = selectedValueList;
		this.selectionDisplayList = selectionDisplayList;
		super.setWebControlSettings(webControlSettings);		
		return getCheckBoxWebControl();
	}
	
	/**
	 * Value-array form. The value branches render only if selectionObjList is null, because this
	 * overload does not clear it.
	 */
	public String getCheckBoxWebControl(String gridClass, boolean isImportant, String label, String name, String[] selectionValueList, String[] selectedValueList, String[] selectionDisplayList, String webControlSettings) {
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;
		this.selectionDisplayList = selectionDisplayList;		
		super.setWebControlSettings(webControlSettings);
		return getCheckBoxWebControl();
	}

	/**
	 * Same as the previous overload but also sets isInline. The other value-array forms leave
	 * isInline at its last value, which is true after construction.
	 */
	public String getCheckBoxWebControl(String gridClass, boolean isImportant, String label, String name, String[] selectionValueList, String[] selectedValueList, String[] selectionDisplayList, String webControlSettings, boolean isInline) {
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;
		this.selectionDisplayList = selectionDisplayList;		
		super.setWebControlSettings(webControlSettings);
		this.isInline = isInline;
		return getCheckBoxWebControl();
	}	
	
	/**
	 * Session info is set first because getCheckBoxWebControlBySessionInfo reads getSessionInfo()
	 * to choose between editable inputs and read-only marks.
	 */
	public String getCheckBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, List<DTOBase> selectionObjList, List<DTOBase> selectedObjList, String webControlSettings){
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);		
		this.isInline = isInline;
		setName(name);
		this.selectionObjList = selectionObjList;
		this.selectedObjList = selectedObjList;
		setWebControlSettings(webControlSettings);
		return getCheckBoxWebControlBySessionInfo();
	}
	
	public String getCheckBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, String[] selectionValueList, String[] selectedValueList, String webControlSettings){
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);
		this.isInline = isInline;
		setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;
		this.selectionObjList = null;
		this.selectionDisplayList = null;
		setWebControlSettings(webControlSettings);
		return getCheckBoxWebControlBySessionInfo();
	}
	
	/**
	 * In this signature the display array comes before the value arrays, unlike the order in the
	 * non-session overloads.
	 */
	public String getCheckBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, String[] selectionDisplayList, String[] selectionValueList, String[] selectedValueList, String webControlSettings){
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);
		this.isInline = isInline;
		setName(name);
		this.selectionDisplayList = selectionDisplayList;
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;		
		setWebControlSettings(webControlSettings);
		return getCheckBoxWebControlBySessionInfo();
	}
	
	/**
	 * Output order is the hidden input, the group div with its label, the checkboxes, then a
	 * script. Field state picks the branch. A non-null selectionObjList wins. Otherwise a
	 * one-element selectionValueList gives a single checkbox without an index, and anything else
	 * gives one indexed checkbox per value. When selectionDisplayList is set it is read by index,
	 * so it must be at least as long as the selections.
	 */
	public String getCheckBoxWebControl() {
		StringBuffer strBuff = new StringBuffer();
		
		// This hidden txt field is what the get<name>() script function below writes the collected
		// states into.
		strBuff.append("<input type='hidden' id='txt"+this.getName()+"'"+"name='txt"+super.getName()+"' />");		
		strBuff.append("<div id='div"+this.getName()+"' class='"+getGridClass()+"'>");
		appendLabel(strBuff);
		strBuff.append("<br>");
		
		if(this.selectionObjList != null) {
			// iterate object
			for(int i=0; i<this.selectionObjList.size(); i++) {
				DTOBase dto = selectionObjList.get(i);
								
				boolean isSelected = false;
				// With no selected objects, an object is checked when its code appears in
				// selectedValueList. Otherwise it is checked when selectedObjList holds an object
				// with the same id.
				if(this.selectedObjList == null) {
					isSelected = StringUtil.isStrExistInStrArr(this.selectedValueList, dto.getCode());
				} else {
					isSelected = (DTOUtil.getObjById(this.selectedObjList, dto.getId()) != null);
				}					
				
				if(!isInline) {
					strBuff.append("<div class='col-sm-12'>");
				}
								
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				// Checkbox
				strBuff.append("<input type='checkbox' ");					
				// id
				strBuff.append("id='"+ getPrefix()+this.getName()+i+"' ");					
				// name
				strBuff.append("name='"+ getPrefix()+this.getName()+i+"' ");					
				// webControlSettings
				strBuff.append(getWebControlSettings()+ " ");
				// isSelected
				strBuff.append(WebUtil.getChkSelected(isSelected)+">");
				// display
				if(selectionDisplayList == null) {					
					strBuff.append("<label for='"+getPrefix()+this.getName()+i+"'>&nbsp;"+dto.getDisplayStr()+"&nbsp;&nbsp;</label>");	
				} else {
					strBuff.append("<label for='"+getPrefix()+this.getName()+i+"'>&nbsp;"+selectionDisplayList[i]+"&nbsp;&nbsp;</label>");
				}	
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				if(!isInline) {
					strBuff.append("</div>");
				}
			}
		} else {
			// A single value is always placed in its own col-sm-12 div whatever isInline says, and
			// its id has no index suffix.
			if(this.selectionValueList.length == 1) {
				boolean isSelected = StringUtil.isStrExistInStrArr(this.selectedValueList, this.selectionValueList[0]);
				strBuff.append("<div class='col-sm-12'>");
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				// Checkbox
				strBuff.append("<input type='checkbox' ");					
				// id
				strBuff.append("id='"+ getPrefix()+this.getName()+"' ");					
				// name
				strBuff.append("name='"+ getPrefix()+this.getName()+"' ");					
				// webControlSettings
				strBuff.append(getWebControlSettings()+ " ");
				// isSelected
				strBuff.append(WebUtil.getChkSelected(isSelected)+">");
				// display
				if(selectionDisplayList == null) {
					// Without display labels, the raw value is shown as the label text.
					strBuff.append("<label for='"+getPrefix()+this.getName()+"'>&nbsp;"+this.selectionValueList[0]+"&nbsp;&nbsp;</label>");	
				} else {
					strBuff.append("<label for='"+getPrefix()+this.getName()+"'>&nbsp;"+selectionDisplayList[0]+"&nbsp;&nbsp;</label>");	
				}	
				strBuff.append("&nbsp;&nbsp;&nbsp;");
				strBuff.append("</div>");
			} else {
				// iterate list of values
				for(int i=0; i<this.selectionValueList.length; i++) {					
					boolean isSelected = StringUtil.isStrExistInStrArr(this.selectedValueList, this.selectionValueList[i]);
					if(!isInline) {
						strBuff.append("<div class='col-sm-12'>");
					}					
					strBuff.append("&nbsp;&nbsp;&nbsp;");
					// Checkbox
					strBuff.append("<input type='checkbox' ");					
					// id
					strBuff.append("id='"+ getPrefix()+this.getName()+i+"' ");					
					// name
					strBuff.append("name='"+ getPrefix()+this.getName()+i+"' ");					
					// webControlSettings
					strBuff.append(getWebControlSettings()+ " ");
					// isSelected
					strBuff.append(WebUtil.getChkSelected(isSelected)+">");
					// display
					if(selectionDisplayList == null) {
						strBuff.append("<label for='"+getPrefix()+this.getName()+i+"'>&nbsp;"+this.selectionValueList[i]+"&nbsp;&nbsp;</label>");			
					} else {
						strBuff.append("<label for='"+getPrefix()+this.getName()+i+"'>&nbsp;"+selectionDisplayList[i]+"&nbsp;&nbsp;</label>");	
					}			
					strBuff.append("&nbsp;&nbsp;&nbsp;");	
					if(!isInline) {
						strBuff.append("</div>");
					}
				}	
			}
		}
		strBuff.append("</div>");
		
		// Counts the same source the branches above iterated, so the script loop visits exactly
		// the indexed ids that were rendered.
		int numOfCheckboxes = (this.selectionObjList == null) ? this.selectionValueList.length : this.selectionObjList.size();
		
		strBuff.append("<script>");
		// only the single-value checkbox has an id without an index suffix
		if(numOfCheckboxes == 1 && this.selectionObjList == null) {
			strBuff.append("function get"+this.getName()+"() {");									
			strBuff.append("	var str = $('#chk"+this.getName()+"').is(':checked');");
			strBuff.append("	$('#txt"+this.getName()+"').val(str);");
			strBuff.append("}");
		} else {
			// Joins the checked states in index order with '~'. For three boxes with only the
			// second checked, the hidden field gets false~true~false.
			strBuff.append("function get"+this.getName()+"() {");									
			strBuff.append("	var str = '';");
			strBuff.append("	for(i=0; i<"+numOfCheckboxes+"; i++) {");
			strBuff.append("		if(str !== '') {");
			strBuff.append("			str +='~';");
			strBuff.append("		}");
			strBuff.append("		str += $('#chk"+this.getName()+"'+ i).is(':checked');");
			strBuff.append("	}");
			strBuff.append("	$('#txt"+this.getName()+"').val(str);");
			strBuff.append("}");
		}
		strBuff.append("</script>");		
		return strBuff.toString();
	}

	/**
	 * The value variant clears the object and display lists; the other overloads set only their
	 * own lists, so the fields keep their values between calls. A non-null selectionObjList wins. Otherwise selectionValueList must be non-null, or the
	 * loop throws NullPointerException.
	 */
	public String getCheckBoxWebControlBySessionInfo(){
		StringBuffer strBuff = new StringBuffer();
		// Wraps the group in a form-group div whose label is the label text followed by a colon.
		// No hidden input or script is emitted here.
		strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
		strBuff.append("\t<div class='form-group' >");
		strBuff.append("\t\t<label>" + getLabel() + ": &nbsp;</label>");
		if(selectionObjList != null){
			for(DTOBase dto: selectionObjList){
				// Here selectedObjList alone decides selection, and selectedValueList is not
				// consulted for objects.
				boolean isSelected = (DTOUtil.getObjById(selectedObjList, dto.getId()) != null);
				
				if(isInline){
					strBuff.append("<label class='checkbox-inline'>");
				}else{
					strBuff.append("<div class='checkbox'>");
					strBuff.append("\t<label>");
				}
				// Data-entry links get real inputs. Any other link gets a read-only mark entity
				// that differs between selected and unselected items.
				if(getSessionInfo().isCurrentLinkDataEntry()){
					strBuff.append("\t<input type='checkbox' ");					
					// Ids in this renderer use the DTO id rather than the loop index, so they do
					// not follow the '#chk' + name + i pattern of the other renderer.
					strBuff.append("\tid='" + getPrefix() + dto.getId() + "' ");
					strBuff.append("\tname='" + getPrefix() + dto.getId() + "' ");
					strBuff.append(getWebControlSettings() + " ");
					strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
					// Display text passes through escapeHtml before it is inserted.
					strBuff.append("\t&nbsp;" + escapeHtml(dto.getDisplayText()) + "&nbsp;&nbsp;");
				}else{
					if(isSelected){
						strBuff.append("&#10004;");
					}else{
						strBuff.append("&#10008;");
					}
					strBuff.append("\t&nbsp;" + escapeHtml(dto.getDisplayText()) + "&nbsp;&nbsp;");
				}				
				if(isInline){
					strBuff.append("\t</label>");
				}else{
					strBuff.append("\t</label>");
					strBuff.append("</div>");
				}
			}
		}else{
			for(int i = 0; i < selectionValueList.length; i++){
				boolean isSelected = false;
				// Matching is case-insensitive, and a null selectedValueList leaves every box
				// unchecked. Each entry of selectedValueList must be non-null, because
				// equalsIgnoreCase is called on it.
				if(selectedValueList != null){
					for(int j = 0; j < selectedValueList.length; j++){
						if(selectedValueList[j].equalsIgnoreCase(selectionValueList[i])){
							isSelected = true;
							break;
						}
					}
				}
								
				if(isInline){
					strBuff.append("<label class='checkbox-inline'>");
				}else{
					strBuff.append("<div class='checkbox'>");
					strBuff.append("\t<label>");
				}				
				if(getSessionInfo().isCurrentLinkDataEntry()){
					strBuff.append("\t<input type='checkbox' ");
					// The id is the escaped value itself, so duplicate values produce duplicate
					// ids.
					strBuff.append("\tid='" + getPrefix() + escapeHtml(selectionValueList[i]) + "' ");
					strBuff.append("\tname='" + getPrefix() + escapeHtml(selectionValueList[i]) + "' ");
					strBuff.append(getWebControlSettings() + " ");
					strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
					if(selectionDisplayList == null){
						strBuff.append("\t&nbsp;" + escapeHtml(selectionValueList[i]) + "&nbsp;&nbsp;");
					}else{
						strBuff.append("\t&nbsp;" + escapeHtml(selectionDisplayList[i]) + "&nbsp;&nbsp;");
					}
				}else{
					if(isSelected){
						strBuff.append("&#10004;");
					}else{
						strBuff.append("&#10008;");
					}
					if(selectionDisplayList == null){
						strBuff.append("&nbsp;" + escapeHtml(selectionValueList[i]) + "&nbsp;&nbsp;");
					}else{
						strBuff.append("&nbsp;" + escapeHtml(selectionDisplayList[i]) + "&nbsp;&nbsp;");
					}
				}
				
				if(isInline){
					strBuff.append("\t</label>");
				}else{
					strBuff.append("\t</label>");
					strBuff.append("</div>");
				}
			}
		}
		
		strBuff.append("\t</div>");
		strBuff.append("</div>");
		return strBuff.toString();
	}
	
	/**
	 * Sets the name, objects, selected values and labels but not selectedObjList. A non-null list
	 * from an earlier call therefore still decides selection by id.
	 */
	public String[] getCheckBoxWebControlArr(String name, List<DTOBase> selectionObjList, String[] selectedValueList, String[] selectionDisplayList, String webControlSettings) {
		super.setName(name);
		this.selectionObjList = selectionObjList;	
		this.selectedValueList = selectedValueList;
		this.selectionDisplayList = selectionDisplayList;
		super.setWebControlSettings(webControlSettings);	
		return getCheckBoxWebControlArr();
	}
	
	/**
	 * Returns one fragment per selection, each an input plus its label, with no wrapper, hidden
	 * field or script, so the caller places them. The array length follows selectionObjList when
	 * it is set, and selectionValueList otherwise. selectionDisplayList is always indexed, so it
	 * must cover every entry.
	 */
	public String[] getCheckBoxWebControlArr() {
		String[] strArr = null;
		if(this.selectionObjList == null) {
			strArr = new String[this.selectionValueList.length];
		} else {
			strArr = new String[this.selectionObjList.size()];
		}
		// iterate object
		for(int i=0; i<strArr.length; i++) {
			StringBuffer strBuff = new StringBuffer();
			boolean isSelected = false;
			
			// There are three selection rules: values against selectedValueList, objects by code
			// against selectedValueList, or objects by id when selectedObjList is set. The id rule
			// also requires selectionObjList.
			if(this.selectedObjList == null) {
				if(this.selectionObjList == null) {
					isSelected = StringUtil.isStrExistInStrArr(this.selectedValueList, this.selectionValueList[i]);
				} else {
					DTOBase dto = selectionObjList.get(i);
					isSelected = StringUtil.isStrExistInStrArr(this.selectedValueList, dto.getCode());
				}
			} else {
				DTOBase dto = selectionObjList.get(i);
				isSelected = (DTOUtil.getObjById(this.selectedObjList, dto.getId()) != null);
			}

			// Checkbox
			strBuff.append("<input type='checkbox' ");					
			// id
			strBuff.append("id='"+ getPrefix()+this.getName()+i+"' ");					
			// name
			strBuff.append("name='"+ getPrefix()+this.getName()+i+"' ");					
			// webControlSettings
			strBuff.append(getWebControlSettings()+ " ");
			// isSelected
			strBuff.append(WebUtil.getChkSelected(isSelected)+">");
			// display
			strBuff.append("<label for='"+getPrefix()+this.getName()+i+"'>&nbsp;"+selectionDisplayList[i]+"&nbsp;&nbsp;</label>");								
			
			strArr[i] = strBuff.toString();
		}
		return strArr;
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies every other character
	 * unchanged. For example, a<b's becomes a&lt;b&#39;s. A null input comes back as null, which
	 * string concatenation then renders as the text null.
	 */
	private static String escapeHtml(String s){
		if(s == null){
			return s;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for(int k = 0; k < s.length(); k++){
			char c = s.charAt(k);
			switch(c){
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

	public List<DTOBase> getSelectionObjList() {
		return selectionObjList;
	}

	public void setSelectionObjList(List<DTOBase> selectionObjList) {
		this.selectionObjList = selectionObjList;
	}

	public List<DTOBase> getSelectedObjList() {
		return selectedObjList;
	}

	public void setSelectedObjList(List<DTOBase> selectedObjList) {
		this.selectedObjList = selectedObjList;
	}

	public String[] getSelectionValueList() {
		return selectionValueList;
	}

	public void setSelectionValueList(String[] selectionValueList) {
		this.selectionValueList = selectionValueList;
	}

	public String[] getSelectedValueList() {
		return selectedValueList;
	}

	public void setSelectedValueList(String[] selectedValueList) {
		this.selectedValueList = selectedValueList;
	}	
}
