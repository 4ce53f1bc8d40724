/*
 * Stores and reads user media records, each holding a user code, a media type and a filename. Each
 * single-record execute method follows the same path: it opens a connection, lets add, update or
 * delete prepare and bind one statement into a fresh list, then passes the connection and list to
 * executeIUD and stores what that returns in the inherited result map. The add, addList, update,
 * delete and deleteList methods only build statements into a list the caller owns, so several can
 * share one connection. Reads pass a list query key to getTPDTOList, with an optional user code
 * argument.
 */
package com.drabezo.usermedia;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class UserMediaDAO extends DAOBase{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * These are keys handed to getTPQueryStatement or getTPDTOList, not SQL text. The single and
	 * list add paths both use qryUserMediaAdd, so their bind order must stay the same.
	 */
	private String qryUserMediaAdd = "USER_MEDIA_ADD";
	private String qryUserMediaUpdate = "USER_MEDIA_UPDATE";
	private String qryUserMediaDelete = "USER_MEDIA_DELETE";
	private String qryUserMediaList = "USER_MEDIA_LIST";
	private String qryUserMediaListByUserCode = "USER_MEDIA_LIST_BY_USERCODE";
	
	public List<DTOBase> getUserMediaList() {
		return getTPDTOList(qryUserMediaList);
	}
	
	public List<DTOBase> getUserMediaListByUserCode(String userCode) {
		// The user code is passed through as the only argument for the by-user-code query key.
		return getTPDTOList(qryUserMediaListByUserCode, userCode);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		// Only id, user_code, media_type and filename are read; audit fields keep whatever
		// defaults the new DTO has.
		UserMediaDTO userMedia = new UserMediaDTO();
		userMedia.setId(getDBValInt(rs, "id"));
		userMedia.setUserCode(getDBValStr(rs, "user_code"));
		userMedia.setMediaType(getDBValStr(rs, "media_type"));
		userMedia.setFilename(getDBValStr(rs, "filename"));
		return userMedia;
	}

	@Override
	public void executeAdd(DTOBase dto) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		// Must run before add, because add binds the added-by, added timestamp, updated-by and
		// updated timestamp values straight from the DTO.
		dto.setBaseDataOnInsert();
		add(conn, prepStmntList, dto);
		// The outcome replaces any earlier value stored under SESSION_ACTION_RESPONSE in result.
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {

	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase dto) {
		UserMediaDTO userMedia = (UserMediaDTO) dto;
		PreparedStatement prepStmnt = null;
		try {
			
			// The query behind qryUserMediaAdd must take seven placeholders in this order: user
			// code, media type, filename, added-by, added timestamp, updated-by, updated
			// timestamp.
			prepStmnt = conn.prepareStatement(
					getTPQueryStatement(qryUserMediaAdd), Statement.RETURN_GENERATED_KEYS);
			int ctr = 1;
			prepStmnt.setString(ctr++, userMedia.getUserCode());
			prepStmnt.setString(ctr++, userMedia.getMediaType());
			prepStmnt.setString(ctr++, userMedia.getFilename());
			prepStmnt.setString(ctr++, userMedia.getAddedBy());
			prepStmnt.setTimestamp(ctr++, userMedia.getAddedTimestamp());
			prepStmnt.setString(ctr++, userMedia.getUpdatedBy());
			prepStmnt.setTimestamp(ctr++, userMedia.getUpdatedTimestamp());
				
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}

		// Appended outside the try, so each call adds exactly one entry, which is null if
		// prepareStatement threw.
		prepStmntList.add(prepStmnt);
		
	}

	/**
	 * Adds one statement per DTO, in list order, and adds nothing for an empty list. Unlike
	 * executeAdd it does not call setBaseDataOnInsert, so audit fields must already be set on each
	 * DTO.
	 */
	public void addList(Connection conn, List<PreparedStatement> prepStmntList, List<DTOBase> dtoList) {
		for (DTOBase dto : dtoList) {
			UserMediaDTO userMedia = (UserMediaDTO) dto;
			PreparedStatement prepStmnt = null;

			try {
				
				prepStmnt = conn.prepareStatement(
						getTPQueryStatement(qryUserMediaAdd), Statement.RETURN_GENERATED_KEYS);
				
				int ctr = 1;
				prepStmnt.setString(ctr++, userMedia.getUserCode());
				prepStmnt.setString(ctr++, userMedia.getMediaType());
				prepStmnt.setString(ctr++, userMedia.getFilename());
				prepStmnt.setString(ctr++, userMedia.getAddedBy());
				prepStmnt.setTimestamp(ctr++, userMedia.getAddedTimestamp());
				prepStmnt.setString(ctr++, userMedia.getUpdatedBy());
				prepStmnt.setTimestamp(ctr++, userMedia.getUpdatedTimestamp());
				
			} catch (SQLException sqlExcep) {
				sqlExcep.printStackTrace();
			}

			prepStmntList.add(prepStmnt);
		}

	}

	@Override
	public void executeUpdate(DTOBase userMedia) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		// Sets the update audit data first, because update binds the updated-by and updated
		// timestamp values.
		userMedia.setBaseDataOnUpdate();
		update(conn, prepStmntList, userMedia);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	public void update(Connection conn, List<PreparedStatement> prepStmntList, 
			DTOBase dto) {
		UserMediaDTO userMedia = (UserMediaDTO) dto;
		PreparedStatement prepStmnt = null;

		try {

			prepStmnt = conn.prepareStatement(
					getTPQueryStatement(qryUserMediaUpdate), Statement.RETURN_GENERATED_KEYS);
			int ctr = 1;
			// Only the filename and the update audit fields are written; user code and media type
			// are left as stored. The id is bound last, so it must fill the query's final
			// placeholder.
			prepStmnt.setString(ctr++, userMedia.getFilename());
			prepStmnt.setString(ctr++, userMedia.getUpdatedBy());
			prepStmnt.setTimestamp(ctr++, userMedia.getUpdatedTimestamp());
			prepStmnt.setInt(ctr++, userMedia.getId());

		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
		
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
		
	}
	
	@Override
	public void executeDelete(DTOBase dto) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		// No base data is set here, since delete binds only the id.
		delete(conn, prepStmntList, dto);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {

	}

	public void delete(Connection conn, List<PreparedStatement> prepStmntList, 
			DTOBase dto) {
		UserMediaDTO userMedia = (UserMediaDTO) dto;
		PreparedStatement prepStmnt = null;
		try {
			
			prepStmnt = conn.prepareStatement(
					getTPQueryStatement(qryUserMediaDelete), Statement.RETURN_GENERATED_KEYS);
							
			int ctr = 1;
			prepStmnt.setInt(ctr++, userMedia.getId());

		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}

		prepStmntList.add(prepStmnt);

	}

	/**
	 * Builds one delete statement per DTO into the caller's list, binding only each id; an empty
	 * list adds nothing.
	 */
	public void deleteList(Connection conn, List<PreparedStatement> prepStmntList, List<DTOBase> dtoList) {
		for (DTOBase dto : dtoList) {
			UserMediaDTO userMedia = (UserMediaDTO) dto;
			PreparedStatement prepStmnt = null;

			try {
				
				prepStmnt = conn.prepareStatement(
						getTPQueryStatement(qryUserMediaDelete), Statement.RETURN_GENERATED_KEYS);
								
				int ctr = 1;
				prepStmnt.setInt(ctr++, userMedia.getId());

			} catch (SQLException sqlExcep) {
				sqlExcep.printStackTrace();
			}

			prepStmntList.add(prepStmnt);
		}

	}
	
}
