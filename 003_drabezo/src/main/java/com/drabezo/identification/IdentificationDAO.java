/*
 * Maps identification rows to IdentificationDTO objects and prepares their inserts. Listing calls
 * the base-class list lookup with a query key and no arguments. add only prepares an insert on the
 * caller's connection and queues it on the caller's statement list. Running and committing that
 * list is left to the caller.
 */
package com.drabezo.identification;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class IdentificationDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/* START: SQL QUERY */
	private String qryIdentificationAdd       = "IDENTIFICATION_ADD";
	private String qryIdentificationList      = "IDENTIFICATION_LIST";
	/* END: SQL QUERY */


	public List<DTOBase> getIdentificationList() {
		return getTPDTOList(qryIdentificationList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {

		IdentificationDTO objIdentification = new IdentificationDTO();

		objIdentification.setId(getDBValInt(rs, "id"));
		objIdentification.setCode(getDBValStr(rs, "code"));
		objIdentification.setType(getDBValStr(rs, "type"));
		objIdentification.setDetails(getDBValStr(rs, "details"));

		return objIdentification;
	}

	@Override
	public void executeAdd(DTOBase obj) {

	}

	/**
	 * The caller must pass an IdentificationDTO, because any other DTOBase subtype fails the cast
	 * with ClassCastException.
	 */
	public void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		
		IdentificationDTO objIdentification = (IdentificationDTO) obj;

		PreparedStatement prepStatement = null;

		try {

			// Parameters follow the insert's placeholder order: code, type, details, added-by,
			// added time, updated-by, updated time. Generated keys are requested so the new id can
			// be read back after execution.
			prepStatement = conn.prepareStatement(getTPQueryStatement(qryIdentificationAdd), Statement.RETURN_GENERATED_KEYS);
			prepStatement.setString(1, objIdentification.getCode());
			prepStatement.setString(2, objIdentification.getType());
			prepStatement.setString(3, objIdentification.getDetails());
			prepStatement.setString(4, objIdentification.getAddedBy());
			prepStatement.setTimestamp(5, objIdentification.getAddedTimestamp());
			prepStatement.setString(6, objIdentification.getUpdatedBy());
			prepStatement.setTimestamp(7, objIdentification.getUpdatedTimestamp());

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// The statement is only queued here and runs when the owner of prepStmntList executes the
		// list on conn.
		prepStmntList.add(prepStatement);
	}

	@Override
	public void executeAddList(List<DTOBase> list) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {

	}

	@Override
	public void executeUpdateList(List<DTOBase> list) {

	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeDeleteList(List<DTOBase> list) {

	}

}
