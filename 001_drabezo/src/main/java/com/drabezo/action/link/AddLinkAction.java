/*
 * Puts a new LinkManager in the session under SESSION_LINKMANAGER unless the previous link was a
 * submit link, so a page reached back from a submit keeps the existing one.
 */
package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;

public class AddLinkAction extends ActionBase 
{
	private static final long serialVersionUID = 1L;

	
	
	@Override
	protected void setSessionVars() {
		if (sessionInfo.isPreviousLinkNotSubmitLink()){
			LinkManager linkManager = new LinkManager();		
			setSessionBeforeTrans("SESSION_LINKMANAGER", linkManager);
		}
	}
		

}
