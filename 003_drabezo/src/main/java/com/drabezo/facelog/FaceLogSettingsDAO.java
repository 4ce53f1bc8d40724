/*
 * Reads the face log settings record and changes its init date. executeUpdateInitDate builds one
 * batch on a single connection: the init-date update first, then, when any face log exists, the
 * delete statement from FaceLogDAO, and runs both through one executeIUD call. The add, update and
 * delete entry points inherited from DAOBase are left empty.
 */
package com.drabezo.facelog;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.util.DateTimeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FaceLogSettingsDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	private String qryFaceLogSettings = "FACE_LOG_SETTINGS";
	private String qryFaceLogSettingsUpdateInitDate = "FACE_LOG_SETTINGS_UPDATE_INITDATE";

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Maps the id, type and init_date columns, reading init_date as a date rather than a
		// timestamp.
		FaceLogSettingsDTO faceLogSettings = new FaceLogSettingsDTO();
		faceLogSettings.setId(this.getDBValInt(resultSet, "id"));
		faceLogSettings.setType(this.getDBValStr(resultSet, "type"));
		faceLogSettings.setInitDate(this.getDBValDate(resultSet, "init_date"));
		return faceLogSettings;
	}

	@Override
	public void executeAdd(DTOBase obj) {
	}

	@Override
	public void executeUpdate(DTOBase obj) {
	}

	@Override
	public void executeUpdateList(List<DTOBase> objList) {
	}

	@Override
	public void executeAddList(List<DTOBase> objList) {
	}

	// Setting a new init date also clears all existing face logs
	public void executeUpdateInitDate(Date date) {
		FaceLogDAO faceLogDAO = new FaceLogDAO();
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		// The init-date update is queued before the delete, so the single executeIUD call below
		// receives them in that order.
		this.update(conn, prepStmntList, date);
		// getFaceLogList is a separate read done before the batch runs; the delete is queued only
		// when it returns at least one row.
		if (faceLogDAO.getFaceLogList().size() >= 1) {
			faceLogDAO.deleteList(conn, prepStmntList);
		}
		result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
	}

	/**
	 * The date is bound as a string with the pattern yyyy-MM-dd, which has no time fields, so any
	 * time of day in the argument is not written.
	 */
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Date date) {
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryFaceLogSettingsUpdateInitDate),
					Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, DateTimeUtil.getDateTimeToStr(date, "yyyy-MM-dd"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	public FaceLogSettingsDTO getFaceLogSettings() {
		return (FaceLogSettingsDTO) this.getTPDTO(this.qryFaceLogSettings);
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	@Override
	public void executeDeleteList(List<DTOBase> objList) {
	}

	/**
	 * Running this sets the init date from the current timestamp and may queue the face log delete
	 * along with it.
	 */
	public static void main(String[] args) {
		FaceLogSettingsDAO faceLogSettingsDAO = new FaceLogSettingsDAO();
		faceLogSettingsDAO.executeUpdateInitDate(DateTimeUtil.getCurrentTimestamp());
	}

}
