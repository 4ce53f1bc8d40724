/*
 * Logs a user out by resetting the session with a new blank UserDTO and the session link coded
 * "GH", which is passed as both link arguments.
 */
package com.drabezo.user;

import com.drabezo.base.ActionBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.DTOUtil;

public class LogoutAction extends ActionBase
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setSessionVars() 
	{
		UserDTO user = new UserDTO();
		LinkDTO link = (LinkDTO) DTOUtil.getObjByCode(sessionInfo.getLinkList(), "GH");
		resetSessionInfo(link, user, link);
	} 
}
