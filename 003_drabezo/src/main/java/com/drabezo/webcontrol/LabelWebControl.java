/*
 * Renders a read-only labelled value: a wrapper div, the base label from appendLabel, and the
 * value in a bold span. The five-argument method stores the fields and delegates to the
 * no-argument renderer, which can also be called after the setters.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.WebControlBase;
import com.drabezo.util.WebUtil;

public class LabelWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_LABEL = "LABEL";
	private String value;
	
	/**
	 * value starts as "" so a render before any setter passes an empty string to the encoder.
	 */
	public LabelWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_LABEL);
		value = "";
	}
	
	@Override
	public String getPrefix(){
		return "lbl";
	}
	
	public String getLabelWebControl(String gridClass, String label, String name, String value, String webControlSettings){
		super.setGridClass(gridClass);
		super.setLabel(label);
		super.setName(name);
		this.value = value;
		super.setWebControlSettings(webControlSettings);
		
		return getLabelWebControl();
	}
	
	public String getLabelWebControl(){
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div id='div" + super.getName() + "' class='" + getGridClass() + "'>");
		this.appendLabel(strBuff);
		strBuff.append("<span class='h4 font-bold m-t block'>");
		strBuff.append(WebUtil.encodeRegHTML(value));
		strBuff.append("	</span>");
		strBuff.append("</div>");
		
		return strBuff.toString();
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	
}
