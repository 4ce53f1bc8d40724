/*
 * Stores and reads SMS message rows through named query keys rather than SQL text. Add and update
 * entry points get a connection, stamp base data on the DTO where they call it, build one prepared
 * statement per message with add or update, then pass the whole statement list to executeIUD and
 * put its return value under SESSION_ACTION_RESPONSE in the result map. Reads go through
 * getTPDTOList with a key and its parameters, and rsToObj maps one result row to an SMSDTO. The
 * delete operations have empty bodies.
 */
package com.drabezo.util.test.sms;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.util.DAOConnectorUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class SMSDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
		
	/**
	 * These hold query keys that are passed to getTPQueryStatement or getTPDTOList, not SQL
	 * statements.
	 */
	private String qrySMSAdd = "SMS_ADD";
	private String qrySMSUpdate = "SMS_UPDATE";
	private String qrySMSListByStatus = "SMS_LIST_BY_STATUS";
	private String qrySMSListByStatusLimit = "SMS_LIST_BY_STATUSLIMIT";
	private String qrySMSListByStatusLimitGroupNum = "SMS_LIST_BY_STATUSLIMITGROUPNUM";

	@Override
	public void executeAdd(DTOBase obj) {
		Connection conn = this.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		SMSDTO sms = (SMSDTO)obj;
		// Runs before add so whatever base data it sets is already on the DTO when add reads its
		// getters.
		sms.setBaseDataOnInsert();
		add(conn, prepStmntList, sms);
		// Every statement built for this call goes to executeIUD together on the same connection,
		// and its return value becomes the stored response.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	protected void add(Connection conn, List<PreparedStatement> prepStmntList,
			Object obj) {
		SMSDTO sms = (SMSDTO)obj;
		
		PreparedStatement prepStmnt = null;
		try {
			// Parameters 1 to 8 are bound in this order: owner code, number, message, priority,
			// group number, status, added timestamp, updated timestamp. The query behind SMS_ADD
			// must use the same placeholder order.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(this.qrySMSAdd), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, sms.getOwnerCode());
			prepStmnt.setString(2, sms.getCpNumber());
			prepStmnt.setString(3, sms.getMessage());
			prepStmnt.setInt(4, sms.getPriority());
			prepStmnt.setInt(5, sms.getGroupNum());
			prepStmnt.setString(6, sms.getStatus());
			prepStmnt.setTimestamp(7, sms.getAddedTimestamp());
			prepStmnt.setTimestamp(8, sms.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> messageSMSList) {
		Connection conn = this.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		// Each message gets its own statement, so a single executeIUD call covers the whole list.
		// An empty list reaches executeIUD with an empty statement list.
		for (DTOBase smsObj : messageSMSList) {
			SMSDTO sms = (SMSDTO) smsObj;
			sms.setBaseDataOnInsert();
			add(conn, prepStmntList, sms);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	@Override
	public void executeDelete(DTOBase clientObj) {}

	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = this.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		SMSDTO sms = (SMSDTO)obj;
		sms.setBaseDataOnUpdate();
		update(conn, prepStmntList, sms);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));	
	}

	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		SMSDTO sms = (SMSDTO)obj;
		
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(this.qrySMSUpdate), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, sms.getStatus());
			prepStmnt.setTimestamp(2, sms.getUpdatedTimestamp());
			// The row is chosen by id, and only the status and the updated timestamp are written.
			prepStmnt.setInt(3, sms.getId());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);	
	}

	@Override
	public void executeUpdateList(List<DTOBase> messageSMSList) {
		Connection conn = this.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		for (DTOBase smsObj : messageSMSList) {
			SMSDTO sms = (SMSDTO) smsObj;
			update(conn, prepStmntList, sms);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));			
	}

	public List<DTOBase> getSMSListByStatus(String status) {
		return getTPDTOList(this.qrySMSListByStatus, status);
	}
	
	public List<DTOBase> getSMSListByStatusLimit(String status, int limit) {
		List<Object> paramList = new ArrayList<Object>();
		// Parameters are given in placeholder order: status first, then limit.
		paramList.add(status);
		paramList.add(limit);
		return getTPDTOList(this.qrySMSListByStatusLimit, paramList);
	}

	public List<DTOBase> getSMSListByStatusLimitGroupNum(String status, int limit, int groupNum) {
		List<Object> paramList = new ArrayList<Object>();
		// The order here is status, group number, then limit, so the query's placeholders must
		// follow that order even though the method signature takes limit before groupNum.
		paramList.add(status);
		paramList.add(groupNum);
		paramList.add(limit);
		return getTPDTOList(this.qrySMSListByStatusLimitGroupNum, paramList);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Maps one row by column name. The added and updated timestamps are not read, so those
		// fields keep whatever a new SMSDTO starts with.
		SMSDTO sms = new SMSDTO();
		sms.setId(getDBValInt(resultSet, "id"));
		sms.setOwnerCode(getDBValStr(resultSet, "owner_code"));
		sms.setCpNumber(getDBValStr(resultSet, "cp_number"));
		sms.setMessage(getDBValStr(resultSet, "message"));
		sms.setPriority(getDBValInt(resultSet, "priority"));
		sms.setGroupNum(getDBValInt(resultSet, "group_num"));
		sms.setStatus(getDBValStr(resultSet, "status"));
		return sms;
	}

	@Override
	public void executeDeleteList(List<DTOBase> list) {}

	/** THIS IS FOR TESTING */
	public static void main(String[] args) {
		SMSDAO messageSMSDAO = new SMSDAO();
		// Database settings are applied through a static call on DAOConnectorUtil before the query
		// below runs.
		DAOConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));		
		
		List<DTOBase> messageSMSList = new SMSDAO().getSMSListByStatusLimitGroupNum("PROCESSING", 10, 1);
		System.out.println(messageSMSList.size());
	}
}
