/*
 * Reads media rows into MediaDTO objects and prepares insert, update and delete statements for
 * media records on a connection the caller supplies. The add, update and delete methods each
 * prepare and bind one statement and append it to the caller's list. Running those statements and
 * handling the connection are left to the caller that owns the list.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.MediaDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MediaDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These are keys passed to getTPQueryStatement or to the inherited lookups, not SQL text. Each
	 * statement's placeholders must follow the binding order of the method that uses it.
	 */
	private String qryMediaAdd = "MEDIA_ADD";
	private String qryMediaUpdate = "MEDIA_UPDATE";
	private String qryMediaDelete = "MEDIA_DELETE";
	private String qryMediaList = "MEDIA_LIST";
	private String qryMediaByUserNameMediaTypeCode = "MEDIA_BY_USERNAMEMEDIATYPECODE";

	public List<DTOBase> getMediaList() {
		return getTPDTOList(qryMediaList);
	}

	public MediaDTO getMediaByUserCodeMediaTypeCode(String userCode, String mediaTypeCode) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userCode);
		paramList.add(mediaTypeCode);
		// User code goes in before media type code, matching the placeholder order of the query
		// behind the key. The cast holds because rsToObj builds MediaDTO objects.
		return (MediaDTO) getTPDTO(qryMediaByUserNameMediaTypeCode, paramList);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		MediaDTO media = new MediaDTO();
		media.setId(getDBValInt(resultSet, "id"));
		media.setUserCode(getDBValStr(resultSet, "user_code"));
		// Only the media type's code is filled here. This relies on getMediaType returning an
		// existing object rather than null.
		media.getMediaType().setCode(getDBValStr(resultSet, "media_type_code"));
		media.setFilename(getDBValStr(resultSet, "filename"));
		return media;
	}

	@Override
	public void executeAdd(DTOBase obj) {

	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		MediaDTO media = (MediaDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMediaAdd));
			// i is pre-incremented, so the first value binds to index 1 as JDBC requires.
			// Inserting a line shifts every later index; for example, the filename would move from
			// 3 to 4.
			int i = 0;
			prepStmnt.setString(++i, media.getUserCode());
			prepStmnt.setString(++i, media.getMediaType().getCode());
			prepStmnt.setString(++i, media.getFilename());
			prepStmnt.setString(++i, media.getAddedBy());
			prepStmnt.setTimestamp(++i, media.getAddedTimestamp());
			prepStmnt.setString(++i, media.getUpdatedBy());
			prepStmnt.setTimestamp(++i, media.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The statement is appended after the try block, so each call adds exactly one entry to
		// the caller's list.
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {
		
	}
	
	public void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		MediaDTO media = (MediaDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMediaUpdate));
			int i = 0;
			prepStmnt.setString(++i, media.getUpdatedBy());
			prepStmnt.setTimestamp(++i, media.getUpdatedTimestamp());
			prepStmnt.setInt(++i, media.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	public void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		MediaDTO media = (MediaDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMediaDelete));
			prepStmnt.setInt(1, media.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {

	}
}
