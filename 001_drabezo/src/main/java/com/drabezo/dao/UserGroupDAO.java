/*
 * Reads user groups through the USER_GROUP_LIST and USER_GROUP_BY_CODE queries and turns each row
 * into a UserGroupDTO; every write method has an empty body.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserGroupDTO;
import com.drabezo.util.DTOUtil;

import java.sql.ResultSet;
import java.util.List;

public class UserGroupDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryUserGroupList = "USER_GROUP_LIST";
	private String qryUserGroupByCode = "USER_GROUP_BY_CODE";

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

	/**
	 * With isStandard true, the fetched list is passed to DTOUtil.removeObjByCode for the codes
	 * "0" and "1" before it is returned; with false, the list comes back as fetched.
	 */
	public List<DTOBase> getUserGroupList(boolean isStandard) {
		List<DTOBase> userGroupList = getTPDTOList(qryUserGroupList);
		if (isStandard) {
			DTOUtil.removeObjByCode(userGroupList, "0");
			DTOUtil.removeObjByCode(userGroupList, "1");
		}
		return userGroupList;
	}

	public UserGroupDTO getUserGroupByCode(String code) {
		return (UserGroupDTO) getTPDTO(qryUserGroupByCode, code);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserGroupDTO userGroup = new UserGroupDTO();
		userGroup.setId((Integer) getDBVal(resultSet, "id"));
		userGroup.setCode((String) getDBVal(resultSet, "code"));
		userGroup.setName((String) getDBVal(resultSet, "name"));
		// Display text is set to the name just read from the row.
		userGroup.setDisplayText(userGroup.getName());
		return userGroup;
	}

	public static void main(String[] args) {
		UserGroupDAO userGroupDAO = new UserGroupDAO();
		// Prints how many groups are left after the isStandard filter.
		System.out.println(userGroupDAO.getUserGroupList(true).size());
	}
}
