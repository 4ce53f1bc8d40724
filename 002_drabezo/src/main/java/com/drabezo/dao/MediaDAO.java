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
	 * These are query keys, not SQL; getTPQueryStatement and getTPDTO map each key to its
	 * statement text.
	 */
	private String qryMediaAdd = "MEDIA_ADD";
	private String qryMediaUpdate = "MEDIA_UPDATE";
	private String qryMediaDelete = "MEDIA_DELETE";
	private String qryMediaList = "MEDIA_LIST";
	private String qryMediaByUserNameMediaTypeCode = "MEDIA_BY_USERNAMEMEDIATYPECODE";
	
	public List<DTOBase> getMediaList() {
		return getTPDTOList(qryMediaList);
	}
	
	/**
	 * Parameters are bound by position, so userCode must stay first and mediaTypeCode second to
	 * match the MEDIA_BY_USERNAMEMEDIATYPECODE statement.
	 */
	public MediaDTO getMediaByUserCodeMediaTypeCode(String userCode, String mediaTypeCode) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userCode);
		paramList.add(mediaTypeCode);
		return (MediaDTO)getTPDTO(qryMediaByUserNameMediaTypeCode, paramList);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		throw new Error("Unresolved compilation problem: \n\tThe method setUserCode(String) is undefined for the type MediaDTO\n");
	}

	@Override
	public void executeAdd(DTOBase dtoBase) {		
	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase dtoBase) {
		throw new Error("Unresolved compilation problem: \n\tThe method getUserCode() is undefined for the type MediaDTO\n");
	}

	@Override
	public void executeAddList(List<DTOBase> dtoBaseList) {
	}
	
	@Override
	public void executeUpdate(DTOBase dtoBase) {
	}

	/**
	 * Only prepares and binds the statement and appends it to prepStmntList; the caller runs it on
	 * conn. Indexes 1–3 must follow the MEDIA_UPDATE placeholder order.
	 */
	public void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase dtoBase) {
		MediaDTO media = (MediaDTO) dtoBase;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryMediaUpdate));
			prepStmnt.setString(1, media.getUpdatedBy());
			prepStmnt.setTimestamp(2, media.getUpdatedTimestamp());
			prepStmnt.setInt(3, media.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);	
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoBaseList) {
	}
	@Override
	public void executeDelete(DTOBase dtoBase) {
	}
	/**
	 * Binds only the id, so exactly one row key selects what MEDIA_DELETE removes.
	 */
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase dtoBase) {
		MediaDTO media = (MediaDTO) dtoBase;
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
	public void executeDeleteList(List<DTOBase> dtoBaseList) {
	}
	
}
