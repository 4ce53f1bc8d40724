/*
 * Reads the DTO name typed on the add-link page and loads the class of that name from
 * com.drabezo.dto by reflection. It gives the session's LinkManager one blank web control per
 * private field, in the order ClassUtil returns them. The page then redisplays because the
 * previous link is made current again.
 */
package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.ClassUtil;

import java.util.ArrayList;
import java.util.List;

public class AddLinkCheckDTOFieldsSubmitAction extends ActionBase 
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setSessionVars() {
		LinkManager linkManager = (LinkManager)getSessionAttribute("SESSION_LINKMANAGER");
		String dtoName = getRequestString("txtDTOName", true);
		
		List<WebControlBase> webControlList = new ArrayList<WebControlBase>();
		linkManager.setDtoName(dtoName);
		
		// A blank name or an unknown class leaves an empty control list; an unknown class also
		// sets the MSG_CLASS_INVALID message.
		if (dtoName.equalsIgnoreCase("")){
			//do nothing
		} else {
			try {
				Class c = Class.forName("com.drabezo.dto." + linkManager.getDtoName());
				
				for (int i=0; i < ClassUtil.getPrivateFieldList(c).size();i++){
					WebControlBase webControl = new WebControlBase();
					webControl.setObjectField(ClassUtil.getPrivateFieldList(c).get(i));
					webControlList.add(webControl);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				this.message.constructMsg("MSG_CLASS_INVALID", "DTO Name");
			}
		}
		
		linkManager.setWebControlList(webControlList);
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());  //go back to the previous page
	}

}
