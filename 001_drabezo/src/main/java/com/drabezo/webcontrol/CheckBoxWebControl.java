package com.drabezo.webcontrol;

import com.drabezo.DTOBase;
import com.drabezo.SessionInfo;
import com.drabezo.WebControlBase;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.WebUtil;

import java.util.List;

/**
 * Renders a labelled group of Bootstrap check boxes. When the current link is not data entry, it
 * renders check and cross marks instead.
 */
public class CheckBoxWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	public static final String WEB_CONTROL_TYPE_CHECK_BOX = "CHECK BOX";
	private boolean isInline;
	private List<DTOBase> selectionObjList;
	private List<DTOBase> selectedObjList;
	private String[] selectionDisplayList;
	private String[] selectionValueList;
	private String[] selectedValueList;
	
	public CheckBoxWebControl(){		
		super();
		setWebControlType(WEB_CONTROL_TYPE_CHECK_BOX);
		this.isInline = true;
		this.selectionObjList = null;
		this.selectedObjList = null;
		this.selectionDisplayList = null;
		this.selectionValueList = null;
		this.selectedValueList = null;
	}
	
	public String getPrefix(){
		return "chk";
	}
	
	/**
	 * Object variant: one box per selectionObjList item, named prefix plus id (id 12 gives
	 * "chk12"). A box is checked when selectedObjList holds an item with that id.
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
		return getCheckBoxWebControl();
	}
	
	/**
	 * Value variant: each value serves as both the box name suffix and its label.
	 */
	public String getCheckBoxWebControl(SessionInfo sessionInfo, String gridClass, String label, boolean isInline, String name, String[] selectionValueList, String[] selectedValueList, String webControlSettings){
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);
		this.isInline = isInline;
		setName(name);
		this.selectionValueList = selectionValueList;
		this.selectedValueList = selectedValueList;
		setWebControlSettings(webControlSettings);
		return getCheckBoxWebControl();
	}
	
	/**
	 * selectionDisplayList is read by the same index as selectionValueList, so it must be at least
	 * as long.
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
		return getCheckBoxWebControl();
	}
	
	/**
	 * Each overload sets only its own lists, so the fields keep their values between calls. A
	 * non-null selectionObjList always wins. Otherwise selectionValueList must be non-null, or the
	 * loop throws NullPointerException.
	 */
	public String getCheckBoxWebControl(){
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
		strBuff.append("\t<div class='form-group' >");
		strBuff.append("\t\t<label>" + getLabel() + ": &nbsp;</label>");
		if(selectionObjList != null){
			for(Object obj: selectionObjList){
				DTOBase dto = (DTOBase)obj;
				// Selection is matched by id, not by object equality.
				boolean isSelected = (DTOUtil.getObjById(selectedObjList, dto.getId()) != null);
				
				if(isInline){
					strBuff.append("<label class='checkbox-inline'>");
				}else{
					strBuff.append("<div class='checkbox'>");
					strBuff.append("\t<label>");
				}
				if(getSessionInfo().isCurrentLinkDataEntry()){
					strBuff.append("\t<input type='checkbox' ");					
					strBuff.append("\tid='" + getPrefix() + dto.getId() + "' ");
					strBuff.append("\tname='" + getPrefix() + dto.getId() + "' ");
					// The settings text is inserted raw inside the input tag, so it must already
					// be valid attribute markup.
					strBuff.append(getWebControlSettings() + " ");
					strBuff.append(WebUtil.getChkSelected(isSelected) + ">");
					strBuff.append("\t&nbsp;" + escapeHtml(dto.getDisplayText()) + "&nbsp;&nbsp;");
				}else{
					// No input is rendered in this branch, so the form submits nothing for these
					// boxes.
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
				if(selectedValueList != null){
					for(int j = 0; j < selectedValueList.length; j++){
						// Matching ignores case. A null entry in selectedValueList throws
						// NullPointerException.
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
					// The escaped value is decoded back by the browser, so value "a&b" is posted
					// under the name "chka&b".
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
	 * Escapes the five HTML-special characters. A null input is returned as null, and string
	 * concatenation then renders it as "null".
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
