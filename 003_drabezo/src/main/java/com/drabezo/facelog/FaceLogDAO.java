/*
 * Reads and writes face log records through named queries that DAOBase looks up by key. Each write
 * follows one pattern: take a connection, let add or update prepare and bind one statement per DTO
 * into a shared list, then pass the whole list to executeIUD and keep its return in result. Reads
 * pass a query key and parameters to getTPDTO or getTPDTOList, and rsToObj supplies the mapping
 * from a result row to a FaceLogDTO. The single delete and update entry points are empty, and
 * deleteList is called from FaceLogSettingsDAO.
 */
package com.drabezo.facelog;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class FaceLogDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Each value is a key handed to getTPQueryStatement, getTPDTO or getTPDTOList, not SQL text,
	 * and the placeholder order of the SQL it names must match the setter indexes used below.
	 */
	private String qryFaceLogAdd = "FACE_LOG_ADD";
	private String qryFaceLogUpdate = "FACE_LOG_UPDATE";
	private String qryFaceLogDelete = "FACE_LOG_DELETE";
	private String qryFaceLogList = "FACE_LOG_LIST";
	private String qryFaceLogListByUserCode = "FACE_LOG_LIST_BY_USERCODE";
	private String qryFaceLogListByTimeLogDate = "FACE_LOG_LIST_BY_TIMELOGDATE";
	private String qryFaceLogListByTimeLogDateFromTo = "FACE_LOG_LIST_BY_TIMELOGDATEFROMTO";
	private String qryFaceLogListByUserCodeTimeLogDate = "FACE_LOG_LIST_BY_USERCODETIMELOGDATE";
	private String qryFaceLogLastByLogCode = "FACE_LOG_LAST_BY_LOGCODE";
	private String qryFaceLogListNotSentWithLimit = "FACE_LOG_LIST_NOTSENTWITHLIMIT";

	@Override
	public void executeAdd(DTOBase obj) {
		FaceLogDTO faceLog = (FaceLogDTO) obj;

		// The connection and statement list are made per call and passed together to add, so the
		// statement is built on the same connection that executeIUD later runs it on.
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		this.add(conn, prepStmntList, faceLog);

		// Whatever executeIUD returns is stored under SESSION_ACTION_RESPONSE in the inherited
		// result map for the caller to read.
		result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
	}

	/**
	 * Prepares FACE_LOG_ADD with generated keys requested and binds six values in fixed order:
	 * user code, log code, time, in flag, location, sent flag; nothing runs here, the statement is
	 * only appended for the caller.
	 */
	protected void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		FaceLogDTO faceLog = (FaceLogDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryFaceLogAdd),
					Statement.RETURN_GENERATED_KEYS);
			// getUser() must be non-null, since a NullPointerException here is not caught by the
			// SQLException handler.
			prepStmnt.setString(1, faceLog.getUser().getCode());
			prepStmnt.setString(2, faceLog.getLogCode());
			prepStmnt.setTimestamp(3, faceLog.getTimeLog());
			prepStmnt.setBoolean(4, faceLog.isIn());
			prepStmnt.setString(5, faceLog.getLocation());
			prepStmnt.setBoolean(6, faceLog.isSent());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// On SQLException the trace is printed and prepStmnt, null if preparation failed, is still
		// appended, so the list holds one entry per call.
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> objList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		// Each DTO adds one statement to the same list, and an empty list reaches executeIUD with
		// no statements.
		for (DTOBase faceLogObj : objList) {
			this.add(conn, prepStmntList, faceLogObj);
		}
		result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	@Override
	public void executeDeleteList(List<DTOBase> objList) {
	}

	/**
	 * Prepares FACE_LOG_DELETE with no parameters bound, so the query text alone decides which
	 * rows go; the caller's connection and list let the delete join the caller's batch.
	 */
	protected void deleteList(Connection conn, List<PreparedStatement> prepStmntList) {
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryFaceLogDelete),
					Statement.RETURN_GENERATED_KEYS);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdate(DTOBase obj) {
	}

	/**
	 * Binds only the sent flag and the id, so the other DTO fields have no effect; the id must be
	 * set, as rsToObj does for fetched rows.
	 */
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		FaceLogDTO faceLog = (FaceLogDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryFaceLogUpdate),
					Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setBoolean(1, faceLog.isSent());
			prepStmnt.setInt(2, faceLog.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdateList(List<DTOBase> objList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase faceLogObj : objList) {
			FaceLogDTO faceLog = (FaceLogDTO) faceLogObj;
			// Each DTO is flagged sent before binding, so the statement always writes true and the
			// caller's objects are changed in place as well.
			faceLog.setSent(true);
			this.update(conn, prepStmntList, faceLog);
		}
		result.put("SESSION_ACTION_RESPONSE", this.executeIUD(conn, prepStmntList));
	}

	public FaceLogDTO getFaceLogLastByLogCode(String logCode) {
		return (FaceLogDTO) this.getTPDTO(this.qryFaceLogLastByLogCode, logCode);
	}

	public List<DTOBase> getFaceLogList() {
		return this.getTPDTOList(this.qryFaceLogList);
	}

	public List<DTOBase> getFaceLogListByUserCode(String userCode) {
		return this.getTPDTOList(this.qryFaceLogListByUserCode, userCode);
	}

	public List<DTOBase> getFaceLogListByTimeLogDate(String timeLogDate) {
		return this.getTPDTOList(this.qryFaceLogListByTimeLogDate, timeLogDate);
	}

	/**
	 * Both bounds go into the list in placeholder order, from first then to, and as strings, so
	 * their format must suit the query.
	 */
	public List<DTOBase> getFaceLogListByTimeLogDateFromTo(String timeLogDateFrom, String timeLogDateTo) {
		List<Object> objList = new ArrayList<Object>();
		objList.add(timeLogDateFrom);
		objList.add(timeLogDateTo);
		return this.getTPDTOList(this.qryFaceLogListByTimeLogDateFromTo, objList);
	}

	public List<DTOBase> getFaceLogListByUserCodeTimeLogDate(String userCode, String timeLogDate) {
		List<Object> objList = new ArrayList<Object>();
		objList.add(userCode);
		objList.add(timeLogDate);
		return this.getTPDTOList(this.qryFaceLogListByUserCodeTimeLogDate, objList);
	}

	public List<DTOBase> getFaceLogListNotSentWithLimit(int limit) {
		return this.getTPDTOList(this.qryFaceLogListNotSentWithLimit, Integer.valueOf(limit));
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Columns are read by name, so their order in the query does not matter; getUser() on a
		// fresh DTO must already return an object for the user code to be set.
		FaceLogDTO faceLog = new FaceLogDTO();
		faceLog.setId(this.getDBValInt(resultSet, "id"));
		faceLog.getUser().setCode(this.getDBValStr(resultSet, "user_code"));
		faceLog.setLogCode(this.getDBValStr(resultSet, "log_code"));
		faceLog.setTimeLog(this.getDBValTimestamp(resultSet, "time_log"));
		faceLog.setIn(this.getDBValBoolean(resultSet, "is_in"));
		faceLog.setLocation(this.getDBValStr(resultSet, "location"));
		faceLog.setSent(this.getDBValBoolean(resultSet, "is_sent"));
		return faceLog;
	}

	/**
	 * Manual check that runs the user-and-date lookup for one sample user and prints how many rows
	 * came back.
	 */
	public static void main(String[] args) {
		FaceLogDAO faceLogDAO = new FaceLogDAO();
		List<DTOBase> faceLogList = null;
		faceLogList = faceLogDAO.getFaceLogListByUserCodeTimeLogDate("USER0001", "2024-08-30");
		System.out.println(faceLogList.size());
	}

}
