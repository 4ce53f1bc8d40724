/*
 * Saves, updates, deletes and reads religion records. Each public write method takes a connection,
 * has a protected helper append one prepared statement to a list, and then passes the connection
 * and list to executeIUD, whose return value is stored in result under "SESSION_ACTION_RESPONSE".
 * Read methods pass a query key, plus any parameter, to getTPDTOList or getTPDTO, and rsToObj
 * turns each row into a ReligionDTO. The SQL text is never held here: each statement is looked up
 * by key through getTPQueryStatement.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.ReligionDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ReligionDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	/**
	 * These fields hold lookup keys that are passed to getTPQueryStatement, getTPDTOList or
	 * getTPDTO, not SQL text.
	 */
	private String qryReligionAdd = "RELIGION_ADD";
	private String qryReligionUpdate = "RELIGION_UPDATE";
	private String qryReligionDelete = "RELIGION_DELETE";
	private String qryReligionByName = "RELIGION_BY_NAME";
	private String qryReligionByCode = "RELIGION_BY_CODE";
	private String qryReligionLast = "RELIGION_LAST";
	private String qryReligionList = "RELIGION_LIST";
	private String qryReligionListSearchByName = "RELIGION_LIST_SEARCHBY_NAME";
	
	@Override
	public void executeAdd(DTOBase obj_) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		ReligionDTO religion = (ReligionDTO) obj_;
		// The code is generated from the RELIGION_LAST query with the argument 5, and must be set
		// before add runs, because add binds it as parameter 1.
		religion.setCode(getGeneratedCode(qryReligionLast, 5));
		religion.setBaseDataOnInsert();
		add(conn, prepStmntList, religion);
		// The statements are only executed here, all on the same connection, and callers read the
		// outcome back from result.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));	
	}

	/**
	 * Binds six parameters in the order the RELIGION_ADD statement expects: code, name, added by,
	 * added timestamp, updated by, updated timestamp. The statement is appended to the list but
	 * not executed, so reordering these binds means changing the query text to match.
	 */
	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj_) {
		ReligionDTO religion = (ReligionDTO) obj_;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionAdd));
			prepStmnt.setString(1, religion.getCode());
			prepStmnt.setString(2, religion.getName());
			prepStmnt.setString(3, religion.getAddedBy());
			prepStmnt.setTimestamp(4, religion.getAddedTimestamp());
			prepStmnt.setString(5, religion.getUpdatedBy());
			prepStmnt.setTimestamp(6, religion.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList_) {
		
	}

	@Override
	public void executeDelete(DTOBase obj_) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		ReligionDTO religion = (ReligionDTO) obj_;
		// A delete needs only the id, so no base data is set first.
		delete(conn, prepStmntList, religion);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));	
	}

	/**
	 * Binds the id as the only parameter of RELIGION_DELETE.
	 */
	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj_) {
		ReligionDTO religion = (ReligionDTO) obj_;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionDelete));
			prepStmnt.setInt(1, religion.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}
	
	@Override
	public void executeDeleteList(List<DTOBase> dtoList_) {
		
	}

	@Override
	public void executeUpdate(DTOBase obj_) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		ReligionDTO religion = (ReligionDTO) obj_;
		// Runs before update so that the updated-by and updated-timestamp values bound at
		// positions 2 and 3 are current.
		religion.setBaseDataOnUpdate();
		update(conn, prepStmntList, religion);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));	
	}

	/**
	 * Binds name, updated by and updated timestamp, then the id at position 4 to pick the row; the
	 * code and added fields are not bound.
	 */
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj_) {
		ReligionDTO religion = (ReligionDTO) obj_;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionUpdate));
			prepStmnt.setString(1, religion.getName());
			prepStmnt.setString(2, religion.getUpdatedBy());
			prepStmnt.setTimestamp(3, religion.getUpdatedTimestamp());
			prepStmnt.setInt(4, religion.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}
	
	@Override
	public void executeUpdateList(List<DTOBase> dtoList_) {}
	
	public List<DTOBase> getReligionList(){
		return getTPDTOList(qryReligionList);
	}
	
	/**
	 * Wraps the value in % on both sides to make a contains match, so "cath" becomes "%cath%"; by
	 * Java string concatenation a null becomes "%null%".
	 */
	public List<DTOBase> getReligionListSearchByName(String searchValue_){
		return getTPDTOList(qryReligionListSearchByName,  "%"+searchValue_+"%");
	}
	
	/**
	 * The cast holds because rsToObj always builds a ReligionDTO.
	 */
	public ReligionDTO getReligionByCode(String code_){
		return (ReligionDTO) getTPDTO(qryReligionByCode, code_);
	}
	
	public ReligionDTO getReligionByName(String name_){
		return (ReligionDTO) getTPDTO(qryReligionByName, name_);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		ReligionDTO religion = new ReligionDTO();
		religion.setId(getDBValInt(resultSet, "id"));
		religion.setCode(getDBValStr(resultSet, "code"));
		religion.setName(getDBValStr(resultSet, "name"));
		// The display string is copied from the name, so lists built from these objects show the
		// name.
		religion.setDisplayStr(religion.getName());
		return religion;
	}
	
	/**
	 * Passes the DTO class name, variable name and query field name, with two arrays paired by
	 * position: six property names and their Java types, in the same order add binds them.
	 */
	public static void main(String[] args) {
		DAOBase.getPrepStmtStr(
			"ReligionDTO", 
			"religion", 
			"qryReligionAdd", 
			new String[]{    "code",   "name","addedBy","addedTimestamp","updatedBy","updatedTimestamp"}, 
			new String[]{"String","String","String","Timestamp","String","Timestamp"});	
	}
}
