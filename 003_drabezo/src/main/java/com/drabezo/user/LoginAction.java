package com.drabezo.user;

import com.drabezo.ActionResponse;
import com.drabezo.base.ActionBase;
import com.drabezo.dao.UserDAO;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.linkuser.LinkUserDAO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

/**
 * Logging in swaps the guest for the user whose user name and password match, with the user's
 * link rights, and records the login. A wrong user name or password leaves the guest in place.
 */
public class LoginAction extends ActionBase
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setSessionVars() 
	{
		String userName = getRequestString("txtUserName", true);
		UserDAO userDAO = new UserDAO();
		UserDTO user = StringUtil.isEmpty(userName) ? null : userDAO.getUserByUserNamePassword(userName, getRequestString("txtPassword", true));
		if (user == null && !StringUtil.isEmpty(userName)) {
			actionResponse.constructMessage(ActionResponse.TYPE_INVALID, "User Name or Password");
		} else if (user != null) {
			user.setLinkUserList(new LinkUserDAO().getLinkUserListByUserCode(user.getCode()));
			user.setLastLoginTimestamp(DateTimeUtil.getCurrentTimestamp());
			user.setLastLoginIPAddress(getClientIpAddress());
			userDAO.executeUpdateUserLastLogin(user);
			LinkDTO link = (LinkDTO) DTOUtil.getObjByCode(sessionInfo.getLinkList(), LinkDTO.USER_HOME);
			resetSessionInfo(link, user, link);
		}
		setSessionAttribute("SESSION_ACTION_RESPONSE", actionResponse);
	} 
}
