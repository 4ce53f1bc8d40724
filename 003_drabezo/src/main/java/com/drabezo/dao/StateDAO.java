/*
 * Reads all states by the "STATE_LIST" key through getDTOList, and rsToObj turns each row into a
 * StateDTO carrying only id, code and name.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.StateDTO;

import java.sql.ResultSet;
import java.util.List;

public class StateDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	private String qryStateList = "STATE_LIST";
	
	/**
	 * This calls getDTOList, not the getTPDTOList variant used by the religion and SHS readers.
	 */
	public List<DTOBase> getStateList(){
		return getDTOList(qryStateList);
	}
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Only three columns are read, so the query must return at least id, code and name.
		StateDTO state = new StateDTO();
		state.setId(getDBValInt(resultSet, "id"));
		state.setCode(getDBValStr(resultSet, "code"));
		state.setName(getDBValStr(resultSet, "name"));
		return state;
	}
	@Override
	public void executeAdd(DTOBase obj_) {

	}
	@Override
	public void executeAddList(List<DTOBase> dtoList_) {

	}
	@Override
	public void executeUpdate(DTOBase obj_) {

	}
	@Override
	public void executeUpdateList(List<DTOBase> dtoList_) {

	}
	@Override
	public void executeDelete(DTOBase obj_) {

	}
	@Override
	public void executeDeleteList(List<DTOBase> dtoList_) {

	}
}
