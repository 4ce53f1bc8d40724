/*
 * Reads the Telegram bot settings row and writes back its update id. rsToObj maps one result row
 * to a TelegramSettingsDTO, and getTelegramSettings passes it a query looked up by key.
 * executeUpdateUpdateId opens a connection and has updateUpdateId prepare and collect the
 * statement. It then runs the collected statements through executeIUD and stores the outcome in
 * result under SESSION_ACTION_RESPONSE. The generic add, update and delete operations do nothing
 * here.
 */
package com.drabezo.telegram;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class TelegramSettingsDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	
	/**
	 * These hold keys passed to getTPDTO and getTPQueryStatement to fetch the SQL, not the SQL
	 * text itself.
	 */
	private String qryTelegramSettings = "TELEGRAM_SETTINGS"; 
	private String qryTelegramSettingsUpdateUpdateId = "TELEGRAM_SETTINGS_UPDATE_UPDATEID";
	
	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		TelegramSettingsDTO lTelegramSettings = new TelegramSettingsDTO();
		lTelegramSettings.setId(getDBValInt(rs, "id"));
		lTelegramSettings.setBotToken(getDBValStr(rs, "bot_token"));
		lTelegramSettings.setBotName(getDBValStr(rs, "bot_name"));
		lTelegramSettings.setBotURL(getDBValStr(rs, "bot_url"));
		lTelegramSettings.setBotSupportURL(getDBValStr(rs, "bot_support_url"));
		lTelegramSettings.setUpdateId(getDBValInt(rs, "update_id"));
		return lTelegramSettings;
	}
	
	public TelegramSettingsDTO getTelegramSettings() {
		return (TelegramSettingsDTO) getTPDTO(qryTelegramSettings);
	}
	
	/* UPDATE UPDATE ID */
	public void executeUpdateUpdateId(int zUpdateId) {
		Connection lConn = daoConnectorUtil.getConnection();
		List<PreparedStatement> lPrepStmntList = new ArrayList<PreparedStatement>();
		updateUpdateId(lConn, lPrepStmntList, zUpdateId);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(lConn, lPrepStmntList));
	}

	/**
	 * Binds the new id as the statement's only parameter and adds the statement to the caller's
	 * list, so it runs together with any others when that list is executed.
	 */
	public void updateUpdateId(Connection zConn, List<PreparedStatement> zPrepStmntList, int zUpdateId) {
		PreparedStatement lPrepStmnt = null;
		try {
			lPrepStmnt = zConn.prepareStatement(getTPQueryStatement(qryTelegramSettingsUpdateUpdateId), Statement.RETURN_GENERATED_KEYS);
			lPrepStmnt.setInt(1, zUpdateId);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		zPrepStmntList.add(lPrepStmnt);
	}
	/* UPDATE UPDATE ID */
	
	@Override
	public void executeAdd(DTOBase zDTOBase) {
		//Not Implemented in this DAO
	}

	@Override
	public void executeAddList(List<DTOBase> zDTOList) {
		//Not Implemented in this DAO		
	}

	@Override
	public void executeUpdate(DTOBase zDTOBase) {
		//Not Implemented in this DAO		
	}

	@Override
	public void executeUpdateList(List<DTOBase> zDTOList) {
		//Not Implemented in this DAO		
	}

	@Override
	public void executeDelete(DTOBase zDTOBase) {
		//Not Implemented in this DAO		
	}

	@Override
	public void executeDeleteList(List<DTOBase> zDTOList) {
		//Not Implemented in this DAO		
	}

	/**
	 * Loads the settings once and prints whether none came back.
	 */
	public static void main(String[] args) {
		TelegramSettingsDAO lDAO = new TelegramSettingsDAO();
		TelegramSettingsDTO lTelegramSettings = lDAO.getTelegramSettings();
		System.out.println(lTelegramSettings==null);
	}
}
