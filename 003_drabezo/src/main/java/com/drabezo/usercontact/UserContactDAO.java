/*
 * Reads and writes user contact rows through queries looked up by key, and maps each result row to
 * a UserContactDTO. The write methods only prepare statements on a shared Connection and collect
 * them in a list. executeIUD then runs that list, and its outcome is stored in result under
 * SESSION_ACTION_RESPONSE. executeTelegramList puts several things into one list so they reach
 * executeIUD together: the Telegram update-id change, an insert or update for each incoming
 * contact, a welcome message for each new contact, and info-log entries.
 */
package com.drabezo.usercontact;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dao.MessageTelegramDAO;
import com.drabezo.dao.UserDAO;
import com.drabezo.dto.MessageTelegramDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.infolog.InfoLogDAO;
import com.drabezo.telegram.TelegramSettingsDAO;
import com.drabezo.util.DTOUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class UserContactDAO extends DAOBase
{	
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are keys, not SQL. getTPQueryStatement and getTPDTOList resolve them to query text,
	 * and the placeholder order each write method binds must match the query stored under its key.
	 */
	private String qryUserContactAdd = "USER_CONTACT_ADD";
	private String qryUserContactUpdate = "USER_CONTACT_UPDATE";
	private String qryUserContactUpdateContact = "USER_CONTACT_UPDATECONTACT";
	private String qryUserContactDelete = "USER_CONTACT_DELETE";
	private String qryUserContactList = "USER_CONTACT_LIST";
	private String qryUserContactListByUserCode = "USER_CONTACT_LIST_BY_USERCODE";
	private String qryUserContactListByContactType = "USER_CONTACT_LIST_BY_CONTACTTYPE";
	
	/**
	 * contactType is the single parameter of the by-type list query.
	 */
	public List<DTOBase> getUserContactListByContactType(String contactType)
	{
		return getTPDTOList(qryUserContactListByContactType, contactType);		
	}
	
	public List<DTOBase> getUserContactListByUserCode(String userCode)
	{
		return getTPDTOList(qryUserContactListByUserCode, userCode);
	}
	
	public List<DTOBase> getUserContactList()
	{
		return getTPDTOList(qryUserContactList);
	}
	
	/**
	 * Builds one contact from the current row, reading columns by name. The added and updated
	 * audit fields are not read, so they stay unset on listed contacts.
	 */
	@Override
	protected DTOBase rsToObj(ResultSet resultSet)
	{
		UserContactDTO userContact = new UserContactDTO();
		userContact.setId(getDBValInt(resultSet, "id"));
		userContact.setUserCode(getDBValStr(resultSet, "user_code"));
		userContact.setContactName(getDBValStr(resultSet, "contact_name"));
		userContact.setContactRelationship(getDBValStr(resultSet, "contact_relationship"));
		userContact.setContactType(getDBValStr(resultSet, "contact_type"));
		userContact.setContact(getDBValStr(resultSet, "contact"));
		userContact.setRemarks(getDBValStr(resultSet, "remarks"));
		userContact.setVerifiedTimestamp(getDBValTimestamp(resultSet, "verified_timestamp"));
		userContact.setActive(getDBValBoolean(resultSet, "is_active"));
		return userContact;
	}   
	
	@Override
	public void executeAdd(DTOBase obj) 
	{

	}
	
	@Override
	public void executeAddList(List<DTOBase> objList) 
	{
		// Each contact becomes one insert on the same connection, and all of them go to executeIUD
		// in a single call. An empty objList hands over an empty statement list.
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		for(DTOBase obj : objList) 
		{
			UserContactDTO userContact = (UserContactDTO)obj;
			prepStmntList.add(add(conn, userContact));
		}
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	public void executeTelegramList(List<DTOBase> objList, int updateId, String ownerCode, String botName)
	{
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		List<PreparedStatement> prepStmntListForInfoLog = new ArrayList<PreparedStatement>();
		PreparedStatement ps = null;
		
		// GET USER LIST
		List<DTOBase> userList = new UserDAO().getUserList();
		
		// UPDATE LAST UPDATE ID
		TelegramSettingsDAO telegramSettingsDAO = new TelegramSettingsDAO();
		// Because it is appended before the loop, the update-id statement comes ahead of every
		// contact statement in the list that executeIUD runs.
		telegramSettingsDAO.updateUpdateId(conn, prepStmntList, updateId);
		
		MessageTelegramDAO messageTelegramDAO = new MessageTelegramDAO();
		
		for(DTOBase obj : objList) 
		{
			UserContactDTO userContact = (UserContactDTO)obj;
			// Reset on each pass so no statement carries over from the previous contact.
			ps = null;
			
			// Record status picks the path. The literal RECORD_STATUS_FOR_ADDITION, in any case,
			// inserts the contact and queues a welcome message. Any other value updates the
			// existing row. A null status throws here.
			if(userContact.getRecordStatus().equalsIgnoreCase("RECORD_STATUS_FOR_ADDITION"))
			{
				ps = add(conn, userContact);
				
				prepStmntList.add(ps);
				// The same statement object goes into both lists: the main list executes it, and
				// the info-log list is passed to addInfoLogList.
				prepStmntListForInfoLog.add(ps);
				
				// The owner is found by matching the contact's user code against the full user
				// list fetched above, and the welcome text ends with that user's name.
				UserDTO user = (UserDTO) DTOUtil.getObjByCode(userList, userContact.getUserCode());
				
				MessageTelegramDTO messageTelegram = new MessageTelegramDTO();
				messageTelegram.setOwnerCode(ownerCode);
				// The contact value itself is used as the Telegram chat id.
				messageTelegram.setChatId(userContact.getContact());
				messageTelegram.setMessage(new StringBuilder().append("Welcome to the official Telegram Bot of ")
						.append(botName)
						.append(" .Notifications will be sent here from time-to-time for news, updates and events. This is for the purpose of monitoring and give updates for ")
						.append(user.getName(false, true, false))
						.toString());
				// The message insert is appended right after the contact's insert, so in the list
				// each welcome follows the row it announces.
				messageTelegramDAO.add(conn, prepStmntList, messageTelegram);
			}
			else
			{
				// Existing records go through updateContact, so only the contact value, remarks,
				// active flag and update stamps change.
				ps = updateContact(conn, userContact);
				prepStmntList.add(ps);
				prepStmntListForInfoLog.add(ps);
			}
		}
		
		// Info-log statements are appended after all contact and message statements, and are built
		// from the statements collected for logging.
		new InfoLogDAO().addInfoLogList(conn, prepStmntList, prepStmntListForInfoLog, new DTOBase());
		
		// Unlike the other execute methods here, this one passes true as a third argument to
		// executeIUD.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList, true));
	}

	/**
	 * Binds eleven placeholders in the order the add query expects: owner code, name,
	 * relationship, type, contact, remarks, active flag, then the added and updated audit fields.
	 * If SQLException is thrown, the trace is printed and the returned statement may be null or
	 * only partly bound.
	 */
	public PreparedStatement add(Connection conn, DTOBase obj)
	{
		UserContactDTO userContact = (UserContactDTO)obj;
		
		PreparedStatement prepStmnt = null;
		
		try
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactAdd), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, userContact.getUserCode());
			prepStmnt.setString(2, userContact.getContactName());
			prepStmnt.setString(3, userContact.getContactRelationship());
			prepStmnt.setString(4, userContact.getContactType());
			prepStmnt.setString(5, userContact.getContact());
			prepStmnt.setString(6, userContact.getRemarks());
			prepStmnt.setBoolean(7, userContact.isActive());
			prepStmnt.setString(8, userContact.getAddedBy());
			prepStmnt.setTimestamp(9, userContact.getAddedTimestamp());
			prepStmnt.setString(10, userContact.getUpdatedBy());
			prepStmnt.setTimestamp(11, userContact.getUpdatedTimestamp());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
			
		return prepStmnt;
	}
	
	/**
	 * Uses the same eleven bindings as the returning add, but appends the statement to
	 * prepStmntList instead of returning it. The appended value can be null if preparing fails.
	 */
	public void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) 
	{
		UserContactDTO userContact = (UserContactDTO)obj;
		
		PreparedStatement prepStmnt = null;
		
		try 
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactAdd), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, userContact.getUserCode());
			prepStmnt.setString(2, userContact.getContactName());
			prepStmnt.setString(3, userContact.getContactRelationship());
			prepStmnt.setString(4, userContact.getContactType());
			prepStmnt.setString(5, userContact.getContact());
			prepStmnt.setString(6, userContact.getRemarks());
			prepStmnt.setBoolean(7, userContact.isActive());
			prepStmnt.setString(8, userContact.getAddedBy());
			prepStmnt.setTimestamp(9, userContact.getAddedTimestamp());
			prepStmnt.setString(10, userContact.getUpdatedBy());
			prepStmnt.setTimestamp(11, userContact.getUpdatedTimestamp());
		} 
		catch (SQLException e)
		{
			e.printStackTrace();
		}
			
		prepStmntList.add(prepStmnt);
	}
	
	@Override
	public void executeUpdate(DTOBase obj) 
	{

	}
	
	@Override
	public void executeUpdateList(List<DTOBase> dtoList) 
	{

	}
	
	/**
	 * Binds nine placeholders. Placeholder six is always a null timestamp, and the row is matched
	 * by id in placeholder nine. User code and contact type are not changed.
	 */
	public void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj)
	{
		UserContactDTO userContact = (UserContactDTO)obj;
		
		PreparedStatement prepStmnt = null;
		
		try
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactUpdate), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, userContact.getContactName());
			prepStmnt.setString(2, userContact.getContactRelationship());
			prepStmnt.setString(3, userContact.getContact());
			prepStmnt.setString(4, userContact.getRemarks());
			prepStmnt.setBoolean(5, userContact.isActive());
			prepStmnt.setTimestamp(6, null);
			prepStmnt.setString(7, userContact.getUpdatedBy());
			prepStmnt.setTimestamp(8, userContact.getUpdatedTimestamp());
			prepStmnt.setInt(9, userContact.getId());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
			
		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Narrower than update: only the contact value, remarks, active flag and update stamps are
	 * bound, and the id goes in placeholder six.
	 */
	public PreparedStatement updateContact(Connection conn, DTOBase obj)
	{
		UserContactDTO userContact = (UserContactDTO)obj;
		
		PreparedStatement prepStmnt = null;
		
		try
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactUpdateContact), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, userContact.getContact());
			prepStmnt.setString(2, userContact.getRemarks());
			prepStmnt.setBoolean(3, userContact.isActive());
			prepStmnt.setString(4, userContact.getUpdatedBy());
			prepStmnt.setTimestamp(5, userContact.getUpdatedTimestamp());
			prepStmnt.setInt(6, userContact.getId());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
			
		return prepStmnt;
	}
	
	/**
	 * Builds one delete through delete and runs it by itself with executeIUD.
	 */
	@Override
	public void executeDelete(DTOBase obj) 
	{
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		delete(conn, prepStmntList, obj);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	@Override
	public void executeDeleteList(List<DTOBase> objList) 
	{

	}
	
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) 
	{
		UserContactDTO userContact = (UserContactDTO)obj;
		PreparedStatement prepStmnt = null;
		
		try 
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactDelete), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setInt(1, userContact.getId());
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Reads the id through DTOBase.getId without casting, so any DTOBase works. One delete is
	 * appended per element, in list order.
	 */
	public void deleteList(Connection conn, List<PreparedStatement> prepStmntList, List<DTOBase> objList) 
	{
		for(DTOBase userContactObj : objList) 
		{
			PreparedStatement prepStmnt = null;
			
			try 
			{
				prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserContactDelete), Statement.RETURN_GENERATED_KEYS);
				prepStmnt.setInt(1, userContactObj.getId());
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
			}
			prepStmntList.add(prepStmnt);
		}
	}
}
