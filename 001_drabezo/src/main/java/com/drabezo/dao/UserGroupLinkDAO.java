/*
 * Looks up which links belong to a user group, returning one UserGroupLinkDTO per row of the
 * USER_GROUP_LINK_LIST_BY_USERGROUPCODE query; all write methods have empty bodies.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserGroupLinkDTO;

import java.sql.ResultSet;
import java.util.List;

public class UserGroupLinkDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryUserGroupLinkByUserGroupCode = "USER_GROUP_LINK_LIST_BY_USERGROUPCODE";

	@Override
	public void executeAdd(DTOBase obj) {
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeUpdate(DTOBase obj) {
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
	}

	public List<DTOBase> getUserGroupLinkListByUserGroupCode(String userGroupCode) {
		return getTPDTOList(qryUserGroupLinkByUserGroupCode, userGroupCode);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserGroupLinkDTO userGroupLink = new UserGroupLinkDTO();
		// Sets codes on the nested group and link objects directly, so the new UserGroupLinkDTO
		// must already hold both; a null from either getter throws NullPointerException.
		userGroupLink.getUserGroup().setCode((String) getDBVal(resultSet, "user_group_code"));
		userGroupLink.getLink().setCode((String) getDBVal(resultSet, "link_code"));
		return userGroupLink;
	}

}
