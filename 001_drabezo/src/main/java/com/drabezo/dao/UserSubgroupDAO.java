/*
 * Reads user subgroups, either all of them or one by code, and maps each row to a UserSubgroupDTO
 * with its group code and parent subgroup code; the write methods have empty bodies.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserSubgroupDTO;

import java.sql.ResultSet;
import java.util.List;

public class UserSubgroupDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryUserSubgroupList = "USER_SUBGROUP_LIST";
	private String qryUserSubgroupByCode = "USER_SUBGROUP_BY_CODE";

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

	public List<DTOBase> getUserSubgroupList() {
		return getTPDTOList(qryUserSubgroupList);
	}

	public UserSubgroupDTO getUserSubgroupByCode(String code) {
		return (UserSubgroupDTO) getTPDTO(qryUserSubgroupByCode, code);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserSubgroupDTO userSubgroup = new UserSubgroupDTO();
		userSubgroup.setId((Integer) getDBVal(resultSet, "id"));
		userSubgroup.setCode((String) getDBVal(resultSet, "code"));
		// The group code goes onto the nested object from getUserGroup, which must be non-null
		// here; only its code is filled, not its name or id.
		userSubgroup.getUserGroup().setCode((String) getDBVal(resultSet, "user_group_code"));
		// parent_subgroup_code is kept as a plain code string and is not resolved to a subgroup
		// object.
		userSubgroup.setParentUserSubgroupCode((String) getDBVal(resultSet, "parent_subgroup_code"));
		userSubgroup.setName((String) getDBVal(resultSet, "name"));
		// Display text copies the name just read.
		userSubgroup.setDisplayText(userSubgroup.getName());
		return userSubgroup;
	}

}
