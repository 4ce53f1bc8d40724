/*
 * Loads the media type list through the inherited list lookup and turns each row into a
 * MediaTypeDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.MediaTypeDTO;

import java.sql.ResultSet;
import java.util.List;

public class MediaTypeDAO extends DAOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * This field is package-private, unlike the private keys in the other DAOs, so code in the
	 * same package can read or change it.
	 */
	String qryMediaTypeList = "MEDIA_TYPE_LIST";

	public List<DTOBase> getMediaTypeList() {
		return getTPDTOList(qryMediaTypeList);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		MediaTypeDTO mediaType = new MediaTypeDTO();
		mediaType.setId(getDBValInt(resultSet, "id"));
		mediaType.setCode(getDBValStr(resultSet, "code"));
		mediaType.setName(getDBValStr(resultSet, "name"));
		mediaType.setIcon(getDBValStr(resultSet, "icon"));

		// The display string is copied from the name, so this line has to come after setName.
		mediaType.setDisplayStr(mediaType.getName());
		return mediaType;
	}

	@Override
	public void executeAdd(DTOBase obj) {

	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeUpdate(DTOBase obj) {
		
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {

	}

	@Override
	public void executeDelete(DTOBase obj) {

	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {

	}
}
