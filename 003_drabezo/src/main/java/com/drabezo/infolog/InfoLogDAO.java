/*
 * Keeps a log of SQL statements as InfoLogDTO rows and can run them again. The addInfoLogList
 * overloads turn each prepared statement's text into a log entry and queue a matching insert onto
 * the caller's statement list, so the logging runs in the same batch as the logged work. Logged
 * entries can later be fetched by status, re-prepared from their stored SQL and executed through
 * executeIUD. Their status can be changed in one batch of updates.
 */
package com.drabezo.infolog;

import com.drabezo.ActionResponse;
import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.util.DateTimeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class InfoLogDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/* START: SQL QUERY */
	private String qryInfoLogAdd                    = "INFO_LOG_ADD";
	/**
	 * These query keys are resolved to SQL with getTPQueryStatement, and the listing key goes to
	 * the base list lookup with the status as its argument.
	 */
	private String qryInfoLogUpdateStatus             = "INFO_LOG_UPDATE_STATUS";
	private String qryInfoLogListByStatus             = "INFO_LOG_LIST_BYSTATUS";

	/* END: SQL QUERY */

	@Override
	protected DTOBase rsToObj(ResultSet rs) {

		InfoLogDTO objInfoLog = new InfoLogDTO();

		// Unlike the other mappers shown, this one also reads the four audit columns into the DTO.
		objInfoLog.setId(getDBValInt(rs, "id"));
		objInfoLog.setType(getDBValStr(rs, "type"));
		objInfoLog.setInstruction(getDBValStr(rs, "instruction"));
		objInfoLog.setImageBefore(getDBValStr(rs, "image_before"));
		objInfoLog.setImageAfter(getDBValStr(rs, "image_after"));
		objInfoLog.setStatus(getDBValStr(rs, "status"));

		objInfoLog.setAddedBy(getDBValStr(rs, "added_by"));
		objInfoLog.setAddedTimestamp(getDBValTimestamp(rs, "added_timestamp"));
		objInfoLog.setUpdatedBy(getDBValStr(rs, "updated_by"));
		objInfoLog.setUpdatedTimestamp(getDBValTimestamp(rs, "updated_timestamp"));

		return objInfoLog;

	}

	@Override
	public void executeAdd(DTOBase obj) {

	}
	
	/**
	 * Prepares one insert per entry and appends it to the caller's list without running it. The
	 * parameters are type, stripped SQL, before and after images, status, then the four audit
	 * values.
	 */
	private void addList(Connection conn, List<PreparedStatement> prepStmntList, List<DTOBase> objList) {

		for(DTOBase obj: objList)  {

			InfoLogDTO objInfoLog = (InfoLogDTO) obj;

			PreparedStatement prepStatement = null;

			try {

				prepStatement = conn.prepareStatement(getTPQueryStatement(qryInfoLogAdd), Statement.RETURN_GENERATED_KEYS);

				prepStatement.setString(1, objInfoLog.getType());
				// Instructions come from PreparedStatement.toString(), so getSQL keeps only the
				// text after the first ': '. The stored value is plain SQL that executeInstruction
				// can prepare again.
				prepStatement.setString(2, getSQL(objInfoLog.getInstruction()));
				prepStatement.setString(3, objInfoLog.getImageBefore());
				prepStatement.setString(4, objInfoLog.getImageAfter());
				prepStatement.setString(5, objInfoLog.getStatus());

				prepStatement.setString(6, objInfoLog.getAddedBy());
				prepStatement.setTimestamp(7, objInfoLog.getAddedTimestamp());
				prepStatement.setString(8, objInfoLog.getUpdatedBy());
				prepStatement.setTimestamp(9, objInfoLog.getUpdatedTimestamp());

			} catch (SQLException e) {
				e.printStackTrace();
			}

			prepStmntList.add(prepStatement);

		}

	}
	
	public void addInfoLogList(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		
		List<DTOBase> infoLogList = new ArrayList<>();
		
		// The loop reads prepStmntList to the end before addList appends to it, so iterating and
		// appending never overlap. For example, three queued statements become six: the three
		// originals followed by their three log inserts.
		for(PreparedStatement ps : prepStmntList) {
			
			InfoLogDTO objInfoLog = new InfoLogDTO();
			
			objInfoLog.setType(InfoLogDTO.TYPE_DB);
			objInfoLog.setInstruction(ps.toString());
			objInfoLog.setStatus("");
			
			// Every entry takes its audit user and time from obj, while updated-by and updated
			// time are not set here.
			objInfoLog.setAddedBy(obj.getAddedBy());
			objInfoLog.setAddedTimestamp(obj.getAddedTimestamp());
			
			infoLogList.add(objInfoLog);
			
		}
		
		addList(conn, prepStmntList, infoLogList);
		
	}
	
	/**
	 * Works like the other overload but logs the statements in prepStmntListForInfoLog and appends
	 * the inserts to prepStmntList. For example, two logged statements added to a list of five
	 * give seven, and the two logged statements themselves are not added by this call.
	 */
	public void addInfoLogList(Connection conn, List<PreparedStatement> prepStmntList, List<PreparedStatement> prepStmntListForInfoLog, DTOBase obj) {
		
		List<DTOBase> infoLogList = new ArrayList<>();
		
		for(PreparedStatement ps : prepStmntListForInfoLog) {
			
			InfoLogDTO objInfoLog = new InfoLogDTO();
			
			objInfoLog.setType(InfoLogDTO.TYPE_DB);
			objInfoLog.setInstruction(ps.toString());
			objInfoLog.setStatus("");
			
			objInfoLog.setAddedBy(obj.getAddedBy());
			objInfoLog.setAddedTimestamp(obj.getAddedTimestamp());
			
			infoLogList.add(objInfoLog);
			
		}
		
		addList(conn, prepStmntList, infoLogList);
		
	}
	
	public ActionResponse executeUpdateInfoLogListStatus(Connection conn, List<DTOBase> infoLogList, String status) {
		
		List<PreparedStatement> prepStntList = new ArrayList<>();
		
		// One timestamp is taken before the loop, so every row in the batch gets the same update
		// time.
		Timestamp tNow = DateTimeUtil.getCurrentTimestamp();
		
		for(DTOBase obj: infoLogList) {
			
			InfoLogDTO objInfoLog = (InfoLogDTO) obj;
			
			PreparedStatement prepStatement = null;
			
			try {
				
				prepStatement = conn.prepareStatement(getTPQueryStatement(qryInfoLogUpdateStatus), Statement.RETURN_GENERATED_KEYS);
				// Placeholders are the new status, updated-by fixed to SYSTEM, the update time,
				// then the entry id.
				prepStatement.setString(1, status);
				prepStatement.setString(2, "SYSTEM");
				prepStatement.setTimestamp(3, tNow);
				prepStatement.setInt(4, objInfoLog.getId());
				
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			prepStntList.add(prepStatement);
			
		}
		
		// Runs the queued updates on the given connection and returns the result of executeIUD.
		return executeIUD(conn, prepStntList);
		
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
	
	public List<DTOBase> getInfoLogListByStatus(String status) {
		return getTPDTOList(qryInfoLogListByStatus, status);
	}
	
	/*
	 * Strips the statement description prefix, keeping the SQL after ": ".
	 */
	private String getSQL(String instruction) {
		// Only the first ': ' counts, so the same sequence inside the SQL itself stays in the
		// result. For example, 'x: UPDATE t SET a = 1' gives 'UPDATE t SET a = 1'.
		int i = instruction.indexOf(": ");
		return instruction.substring(i + 2);
	}
	
	/*
	 * Executes each stored instruction as an SQL statement.
	 */
	public ActionResponse executeInstruction(List<DTOBase> objInfoLogList) {

		// This method opens its own connection from daoConnectorUtil instead of taking one from
		// the caller.
		Connection conn = daoConnectorUtil.getConnection();
		
		List<PreparedStatement> prepStntList = new ArrayList<>();

		for(DTOBase dtoObj: objInfoLogList) {

			InfoLogDTO objInfoLog = (InfoLogDTO) dtoObj;

			PreparedStatement prepStatement = null;

			try {
				
				// The stored SQL is prepared as it is, with no parameters bound, so it must
				// already be complete text.
				prepStatement = conn.prepareStatement(objInfoLog.getInstruction(), Statement.RETURN_GENERATED_KEYS);

			} catch (SQLException e) {
				e.printStackTrace();
			}

			// An instruction that could not be prepared is queued as null, which fails the batch.
			prepStntList.add(prepStatement);

		}
		
		return executeIUD(conn, prepStntList);
		
	}
	
	public static void main(String[] args) {

		InfoLogDAO infoLogDAO = new InfoLogDAO();
		// The empty status matches what addInfoLogList assigns, so the request is for entries
		// logged that way whose status has not been changed.
		List<DTOBase> infoLogList = infoLogDAO.getInfoLogListByStatus("");

		ActionResponse actionResponse = infoLogDAO.executeInstruction(infoLogList);
		
		System.out.println("Action Response Type: " + actionResponse.getType());

	}

}
