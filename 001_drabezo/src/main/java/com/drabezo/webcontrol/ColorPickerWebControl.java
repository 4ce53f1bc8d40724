/*
 * Renders a color picker field as an HTML fragment, followed by a script that calls the jQuery
 * colorpicker plugin on it. The five-argument getColorPickerWebControl stores the session, grid
 * class, label, name and value on the instance. The no-argument form then builds the markup from
 * that state, so the session must be set before it runs. In data-entry mode it writes a read-only
 * text input with an addon swatch. Otherwise it shows the action label and a swatch painted with
 * the value.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;

public class ColorPickerWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	public static final String WEB_CONTROL_TYPE_COLOR_PICKER = "COLOR PICKER";	
	private String value;
	
	public ColorPickerWebControl(){
		super();
		setWebControlType(WEB_CONTROL_TYPE_COLOR_PICKER);
		this.value = "";
	}
	
	public String getPrefix(){
		return "txt";
	}
	
	public String getColorPickerWebControl(SessionInfo sessionInfo, String gridClass, String label, String name, String value){
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);		
		setName(name);
		this.value =  value;
		return getColorPickerWebControl();				
	}
	
	public String getColorPickerWebControl(){
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
		if(getSessionInfo().isCurrentLinkDataEntry()){			
			// The prefixed name is also added as a class so that the script's class selector finds
			// this group; the name 'Bg' gives the class and id 'txtBg'.
			strBuff.append("<div class = 'input-group has-warning " + getPrefix() + getName() + "'>");
			strBuff.append("\t<input id = '" + getPrefix() + getName() + "' name = '" + getPrefix() + getName() + "' type = 'text' class = 'form-control' readonly value = '" + escapeHtml(value) + "' />");
			strBuff.append("\t<div class = 'input-group-addon'>");
			strBuff.append("\t\t<i></i>");
			strBuff.append("\t</div> ");
			strBuff.append("</div> ");
			strBuff.append(getActionLabel());
		}else{
			strBuff.append(getActionLabel());
			strBuff.append("<i style='background-color:" + escapeHtml(value) + "'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</i>");
		}
		strBuff.append("</div>");
	    strBuff.append("<script type='text/javascript'>");	    
	    strBuff.append("    $(\"." + getPrefix() + getName() + "\").colorpicker();");
	    strBuff.append("</script> ");		
		return strBuff.toString();
	}

	/**
	 * Returns null unchanged. Otherwise it replaces the five HTML special characters with
	 * entities, so 'a<b' becomes 'a&lt;b'.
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}	
}
