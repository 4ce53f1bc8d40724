/*
 * Builds the HTML for an on/off switch: a checkbox inside a grid div, followed by an inline script
 * that turns the checkbox into a bootstrapSwitch widget and applies settings, captions and initial
 * state. The argument-taking overloads write their values into base-class and instance fields and
 * then call the no-argument renderer, which reads them back. Values therefore persist on the
 * instance between calls, and setters can be used before a bare render.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.WebControlBase;

public class SwitchWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	public final static String WEB_CONTROL_TYPE_SWITCH = "SWITCH";

	private String  onText;
	private String  offText;
	private boolean isSelected;
	
	/**
	 * The defaults matter because the six-argument overload never sets captions, so it renders ON
	 * and OFF unless something changed them first.
	 */
	public  SwitchWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_SWITCH);
		
		onText     = "ON";
		offText    = "OFF";
		
		isSelected = false;
	}

	public String getPrefix(){
		return "swh";
	}

	//////////////////////////////////////  SWITCH  ///////////////////////////////////////////////
	public String getSwitchWebControl(String gridClass, boolean isImportant, String label, String name, boolean isSelected, String webControlSettings){
		// This overload leaves onText and offText as the instance already holds them, including
		// values left by an earlier eight-argument call or by setters.
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		
		this.isSelected = isSelected;

		super.setWebControlSettings(webControlSettings);
		
		return getSwitchWebControl();
	}

	public String getSwitchWebControl(String gridClass, boolean isImportant, String label, String name, boolean isSelected, String onText, String offText, String webControlSettings){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		
		this.isSelected           = isSelected;
		this.onText               = onText;
		this.offText              = offText;

		super.setWebControlSettings(webControlSettings);
		
		return getSwitchWebControl();
	}

	public String getSwitchWebControl(){
		StringBuffer strBuff = new StringBuffer();			
		// The wrapper id uses the bare name while the checkbox uses the prefix, so name Active
		// gives div id divActive and checkbox id and name swhActive.
		strBuff.append("<div id='div" + super.getName() + "' class='" + getGridClass() + "'>");
		
		appendLabel(strBuff);
		
		strBuff.append("<br>");
		
		strBuff.append("<input type='checkbox' id='" + getPrefix() + getName() + "' name='" + getPrefix() + getName() + "'>");
		
		strBuff.append("\t<script>");
		// The settings string is spliced in unchanged as the constructor argument, so an empty
		// string calls bootstrapSwitch() with no options. Captions and state are then applied as
		// calls on the already-created switch, and the boolean prints as true or false.
		strBuff.append("\t\t$('#" + getPrefix() + super.getName() + "').bootstrapSwitch(" + super.getWebControlSettings() + ");");
		strBuff.append("\t\t$('#" + getPrefix() + super.getName() + "').bootstrapSwitch('onText', '" + onText + "');");
		strBuff.append("\t\t$('#" + getPrefix() + super.getName() + "').bootstrapSwitch('offText', '" + offText + "');");
		strBuff.append("\t\t$('#" + getPrefix() + super.getName() + "').bootstrapSwitch('state', "  + isSelected + ");");
		strBuff.append("\t</script>");
		
		//End of div tag
		strBuff.append("</div>");
		
		return strBuff.toString();
	}
	
	public String getOnText() {
		return onText;
	}

	public void setOnText(String onText) {
		this.onText = onText;
	}

	public String getOffText() {
		return offText;
	}

	public void setOffText(String offText) {
		this.offText = offText;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
