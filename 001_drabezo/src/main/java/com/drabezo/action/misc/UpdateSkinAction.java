/*
 * Stores the skin chosen on the request as the current user's HTML skin, on the session user
 * object and in the database, then sets the current link back to the previously shown link.
 */
package com.drabezo.action.misc;

import com.drabezo.ActionBase;
import com.drabezo.dao.UserDAO;

public class UpdateSkinAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		
		// SETUP REQUEST PARAMETERS
		String htmlSkin = this.getRequestString("txtSkin");
		
		// SETUP USER HTML SKIN
		sessionInfo.getCurrentUser().setHtmlSkin(htmlSkin);
		new UserDAO().executeUpdateHTMLSkin(this.sessionInfo.getCurrentUser());
		
	}

	@Override
	protected void setSessionVars() {
		
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
		
	}
	
}
