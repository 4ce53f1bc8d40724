/*
 * Stores and reads queued SMS messages. executeAdd, executeAddList, executeUpdate and
 * executeUpdateList each take a connection from daoConnectorUtil and build a fresh list with one
 * prepared statement per DTO, using add or update. They then hand the connection and the whole
 * list to executeIUD in one call and store its outcome in the inherited result map under
 * SESSION_ACTION_RESPONSE. The read methods pass a status, and optionally a limit and group
 * number, to the inherited list lookup, and rsToObj maps each row back to a MessageSMSDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.dto.MessageSMSDTO;
import com.drabezo.util.DAOConnectorUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MessageSMSDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These query keys are resolved by the inherited helpers, and each key's placeholders must
	 * follow the binding order used below.
	 */
	private String qryMessageSMSAdd = "MESSAGE_SMS_ADD";
	private String qryMessageSMSUpdate = "MESSAGE_SMS_UPDATE";
	private String qryMessageSMSListByStatus = "MESSAGE_SMS_LIST_BY_STATUS";
	private String qryMessageSMSListByStatusLimit = "MESSAGE_SMS_LIST_BY_STATUSLIMIT";
	private String qryMessageSMSListByStatusLimitGroupNum = "MESSAGE_SMS_LIST_BY_STATUSLIMITGROUPNUM";

	@Override
	public void executeAdd(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
		// setBaseDataOnInsert runs before add because add reads the DTO's fields while binding
		// them.
		messageSMS.setBaseDataOnInsert();
		add(conn, prepStmntList, messageSMS);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	protected void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			// Eight values are bound in order, from owner code at index 1 to the updated timestamp
			// at index 8.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMessageSMSAdd), Statement.RETURN_GENERATED_KEYS);
			int i = 0;
			prepStmnt.setString(++i, messageSMS.getOwnerCode());
			prepStmnt.setString(++i, messageSMS.getCpNumber());
			prepStmnt.setString(++i, messageSMS.getMessage());
			prepStmnt.setInt(++i, messageSMS.getPriority());
			prepStmnt.setInt(++i, messageSMS.getGroupNum());
			prepStmnt.setString(++i, messageSMS.getStatus());
			prepStmnt.setTimestamp(++i, messageSMS.getAddedTimestamp());
			prepStmnt.setTimestamp(++i, messageSMS.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// One entry is appended per call, so the list ends up with one statement for each DTO
		// passed in.
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> messageSMSList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase messageSMSObj : messageSMSList) {
			MessageSMSDTO messageSMS = (MessageSMSDTO) messageSMSObj;
			// Every DTO in the list goes through setBaseDataOnInsert before it is bound, the same
			// as in executeAdd.
			messageSMS.setBaseDataOnInsert();
			add(conn, prepStmntList, messageSMS);
		}
		// All statements built in the loop go to executeIUD together on the same connection. An
		// empty input list gives it an empty statement list.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
		messageSMS.setBaseDataOnUpdate();
		update(conn, prepStmntList, messageSMS);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		MessageSMSDTO messageSMS = (MessageSMSDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMessageSMSUpdate), Statement.RETURN_GENERATED_KEYS);
			int i = 0;
			prepStmnt.setString(++i, messageSMS.getStatus());
			prepStmnt.setTimestamp(++i, messageSMS.getUpdatedTimestamp());
			// Three values are bound here: status, then updated timestamp, then id at index 3.
			prepStmnt.setInt(++i, messageSMS.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdateList(List<DTOBase> messageSMSList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase messageSMSObj : messageSMSList) {
			MessageSMSDTO messageSMS = (MessageSMSDTO) messageSMSObj;
			// setBaseDataOnUpdate is not called here as it is in executeUpdate, so each DTO is
			// bound with the fields it already holds.
			update(conn, prepStmntList, messageSMS);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	public List<DTOBase> getMessageSMSListByStatus(String status) {
		return getTPDTOList(qryMessageSMSListByStatus, status);
	}
	
	public List<DTOBase> getMessageSMSListByStatusLimit(String status, int limit) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(status);
		// Status goes before limit, which must match the placeholders of the query behind the key.
		paramList.add(limit);
		return getTPDTOList(qryMessageSMSListByStatusLimit, paramList);
	}

	public List<DTOBase> getMessageSMSListByStatusLimitGroupNum(String status, int limit, int groupNum) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(status);
		// Group number is added before limit, the reverse of the method's parameter order. A call
		// with ("PROCESSING", 50, 3) yields the list [PROCESSING, 3, 50].
		paramList.add(groupNum);
		paramList.add(limit);
		return getTPDTOList(qryMessageSMSListByStatusLimitGroupNum, paramList);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		MessageSMSDTO messageSMS = new MessageSMSDTO();
		messageSMS.setId(getDBValInt(resultSet, "id"));
		messageSMS.setOwnerCode(getDBValStr(resultSet, "owner_code"));
		messageSMS.setCpNumber(getDBValStr(resultSet, "cp_number"));
		messageSMS.setMessage(getDBValStr(resultSet, "message"));
		messageSMS.setPriority(getDBValInt(resultSet, "priority"));
		messageSMS.setGroupNum(getDBValInt(resultSet, "group_num"));
		messageSMS.setStatus(getDBValStr(resultSet, "status"));
		return messageSMS;
	}

	@Override
	public void executeDeleteList(List<DTOBase> list) {
		
	}
	
	public static void main(String[] args) {
		MessageSMSDAO messageSMSDAO = new MessageSMSDAO();
		DAOConnectorUtil daoConnectorUtil = messageSMSDAO.daoConnectorUtil;
		// Database settings are set through a static call before the query runs. The listing then
		// comes from a second, fresh DAO instance.
		DAOConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));

		List<DTOBase> messageSMSList = new MessageSMSDAO().getMessageSMSListByStatus("PROCESSING");
		System.out.println(messageSMSList.size());
		
	}
}
