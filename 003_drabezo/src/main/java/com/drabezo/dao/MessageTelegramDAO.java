/*
 * Stores and reads queued Telegram messages addressed by chat id. Each execute method takes a
 * connection from daoConnectorUtil and fills a fresh list with one prepared statement per DTO
 * through add or update. It then passes that connection and list to executeIUD in one call and
 * keeps the outcome in the inherited result map under SESSION_ACTION_RESPONSE. Reads go through
 * the inherited list lookup by status or by a sending limit, and rsToObj maps each row back to a
 * MessageTelegramDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.dto.MessageTelegramDTO;
import com.drabezo.util.DAOConnectorUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class MessageTelegramDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * These query keys are resolved by the inherited helpers, and each key's placeholders must
	 * match the binding order used below.
	 */
	private String qryMessageTelegramAdd = "MESSAGE_TELEGRAM_ADD";
	private String qryMessageTelegramUpdate = "MESSAGE_TELEGRAM_UPDATE";
	private String qryMessageTelegramListByStatus = "MESSAGE_TELEGRAM_LIST_BY_STATUS";
	private String qryMessageTelegramListForSendingLimit = "MESSAGE_TELEGRAM_LIST_FORSENDINGLIMIT";

	@Override
	public void executeAdd(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		MessageTelegramDTO messageTelegram = (MessageTelegramDTO) obj;
		// setBaseDataOnInsert runs before add because add reads the DTO's fields while binding
		// them.
		messageTelegram.setBaseDataOnInsert();
		add(conn, prepStmntList, messageTelegram);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		MessageTelegramDTO messageTelegram = (MessageTelegramDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			// Eight values are bound, with the chat id at index 2 where the SMS variant binds a
			// phone number. The updated timestamp is last, at index 8.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMessageTelegramAdd), Statement.RETURN_GENERATED_KEYS);
			int i = 0;
			prepStmnt.setString(++i, messageTelegram.getOwnerCode());
			prepStmnt.setString(++i, messageTelegram.getChatId());
			prepStmnt.setString(++i, messageTelegram.getMessage());
			prepStmnt.setInt(++i, messageTelegram.getPriority());
			prepStmnt.setInt(++i, messageTelegram.getGroupNum());
			prepStmnt.setString(++i, messageTelegram.getStatus());
			prepStmnt.setTimestamp(++i, messageTelegram.getAddedTimestamp());
			prepStmnt.setTimestamp(++i, messageTelegram.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Exactly one entry is appended per call, so batch callers get one statement per DTO.
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> messageTelegramList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase messageTelegramObj : messageTelegramList) {
			MessageTelegramDTO messageTelegram = (MessageTelegramDTO) messageTelegramObj;
			// Each DTO is prepared with setBaseDataOnInsert before binding, just as in executeAdd.
			messageTelegram.setBaseDataOnInsert();
			add(conn, prepStmntList, messageTelegram);
		}
		// The whole batch reaches executeIUD in one call on the same connection, and an empty
		// input list yields an empty statement list.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		MessageTelegramDTO messageTelegram = (MessageTelegramDTO) obj;
		messageTelegram.setBaseDataOnUpdate();
		update(conn, prepStmntList, messageTelegram);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		MessageTelegramDTO messageTelegram = (MessageTelegramDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			// Only three values are bound: status, updated timestamp, and the id at index 3.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMessageTelegramUpdate), Statement.RETURN_GENERATED_KEYS);
			int i = 0;
			prepStmnt.setString(++i, messageTelegram.getStatus());
			prepStmnt.setTimestamp(++i, messageTelegram.getUpdatedTimestamp());
			prepStmnt.setInt(++i, messageTelegram.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdateList(List<DTOBase> messageTelegramList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase messageTelegramObj : messageTelegramList) {
			MessageTelegramDTO messageTelegram = (MessageTelegramDTO) messageTelegramObj;
			// setBaseDataOnUpdate is not called here as it is in executeUpdate, so each DTO keeps
			// the field values the caller set.
			update(conn, prepStmntList, messageTelegram);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	public List<DTOBase> getMessageTelegramListByStatus(String status) {
		return getTPDTOList(qryMessageTelegramListByStatus, status);
	}

	public List<DTOBase> getMessageTelegramListForSendingLimit(int limit) {
		// The limit is boxed into an Integer so it reaches the lookup as a single parameter
		// object, the same way a status string is passed.
		return getTPDTOList(qryMessageTelegramListForSendingLimit, Integer.valueOf(limit));
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		MessageTelegramDTO messageTelegram = new MessageTelegramDTO();
		messageTelegram.setId(getDBValInt(resultSet, "id"));
		messageTelegram.setOwnerCode(getDBValStr(resultSet, "owner_code"));
		messageTelegram.setChatId(getDBValStr(resultSet, "chat_id"));
		messageTelegram.setMessage(getDBValStr(resultSet, "message"));
		messageTelegram.setPriority(getDBValInt(resultSet, "priority"));
		messageTelegram.setGroupNum(getDBValInt(resultSet, "group_num"));
		messageTelegram.setStatus(getDBValStr(resultSet, "status"));
		return messageTelegram;
	}

	@Override
	public void executeDeleteList(List<DTOBase> list) {

	}

	public static void main(String[] args) {
		MessageTelegramDAO messageTelegramDAO = new MessageTelegramDAO();
		DAOConnectorUtil daoConnectorUtil = messageTelegramDAO.daoConnectorUtil;
		// Settings are applied through a static call before the query, and the count then comes
		// from a separate new DAO instance.
		DAOConnectorUtil.setDbSettings(new DBSettingsDTO("SMS"));

		List<DTOBase> messageTelegramList = new MessageTelegramDAO().getMessageTelegramListByStatus("PROCESSING");
		System.out.println(messageTelegramList.size());
	}
}
