/*
 * Sets up the session for the link-user page. All users are loaded into a data table stored under
 * "SESSION_USER_DATA_TABLE", searchable by name. The full link-user list is stored under
 * "SESSION_LINK_USER_LIST", which LinkUserActionAjax reads back.
 */
package com.drabezo.linkuser;

import com.drabezo.DataTable;
import com.drabezo.base.ActionBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dao.UserDAO;

import java.util.List;

public class LinkUserAction  extends ActionBase
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setSessionVars()
	{
		List<DTOBase> userList = new UserDAO().getUserList();

		DataTable dataTable = new DataTable("SESSION_USER_DATA_TABLE", userList, new String[] { LinkUserDTO.ACTION_SEARCH_USER }, new String[] { "Name" });
		// The seven headings pair one-to-one with the seven widths set next.
		dataTable.setColumnNameArr(new String[] { "ID", "Last Name", "First Name", "Middle Name", "User Name", "Password", "" });
		dataTable.setColumnWidthArr(new String[] { "10", "15", "15", "15", "15", "15", "15" });
		setSessionAttribute("SESSION_USER_DATA_TABLE", dataTable);

		setSessionAttribute("SESSION_LINK_USER_LIST", new LinkUserDAO().getLinkUserList());
	}
}
