/*
 * Reads the form that follows the DTO field check, where one combo box per field chooses the
 * control kind and three check boxes choose the actions, and stores both on the session's
 * LinkManager.
 */
package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;
import com.drabezo.base.WebControlBase;
import com.drabezo.webcontrol.CheckBoxWebControl;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.RadioButtonWebControl;
import com.drabezo.webcontrol.TextAreaWebControl;
import com.drabezo.webcontrol.TextBoxWebControl;

public class AddLinkSubmitAction extends ActionBase 
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setInput() {
		LinkManager linkManager = (LinkManager)getSessionAttribute("SESSION_LINKMANAGER");

		boolean isAdd = getRequestBoolean("chkADD");
		boolean isUpdate = getRequestBoolean("chkUPDATE");
		boolean isDelete = getRequestBoolean("chkDELETE");
		
		// Each placeholder control at index i is replaced by a new one of the chosen type that
		// keeps its reflected field; removing and then inserting at i keeps the list's order and
		// size. The combo value must be one of the six listed, since any other leaves webControl
		// null and setObjectField then throws NullPointerException.
		for (int i=0; i < linkManager.getWebControlList().size(); i++){
			String webControlType = getRequestString("cboWebControl" + i);
			WebControlBase webControl = null;
			if (webControlType.equalsIgnoreCase("N/A")){
				webControl = new WebControlBase();
				webControl.setWebControlType("N/A");
			}
			else if (webControlType.equalsIgnoreCase("TEXT BOX")) webControl = new TextBoxWebControl();
			else if (webControlType.equalsIgnoreCase("COMBO BOX")) webControl = new ComboBoxWebControl();
			else if (webControlType.equalsIgnoreCase("TEXT AREA")) webControl = new TextAreaWebControl();
			else if (webControlType.equalsIgnoreCase("CHECK BOX")) webControl = new CheckBoxWebControl();
			else if (webControlType.equalsIgnoreCase("RADIO BUTTON")) webControl = new RadioButtonWebControl();
			
			webControl.setObjectField(linkManager.getWebControlList().get(i).getObjectField());
			linkManager.getWebControlList().remove(i);
			linkManager.getWebControlList().add(i, webControl);  
		}
		
		
		// The array always has three slots in the order add, update, delete, with an empty string
		// for each unchecked box; checking add and delete gives {"ADD", "", "DELETE"}.
		String[] actionList = new String[]{(isAdd?"ADD":""), (isUpdate?"UPDATE":""), (isDelete?"DELETE":"")};
		linkManager.setActionList(actionList);
	}
		

}
