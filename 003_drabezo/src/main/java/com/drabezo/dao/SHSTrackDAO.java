/*
 * Reads every SHS track by the "SHS_TRACK_LIST" key through getTPDTOList, and rsToObj turns each
 * row into an SHSTrackDTO holding id, code and name.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.SHSTrackDTO;

import java.sql.ResultSet;
import java.util.List;

public class SHSTrackDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	private String qrySHSTrackList = "SHS_TRACK_LIST";
	
	public List<DTOBase> getSHSTrackList(){
		return getTPDTOList(qrySHSTrackList);
	}
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		SHSTrackDTO shsTrack = new SHSTrackDTO();
		shsTrack.setId(getDBValInt(resultSet, "id"));
		shsTrack.setCode(getDBValStr(resultSet, "code"));
		shsTrack.setName(getDBValStr(resultSet, "name"));
		// The name becomes the display string, so lists of tracks show names rather than codes.
		shsTrack.setDisplayStr(shsTrack.getName());
		return shsTrack;
	}
	@Override
	public void executeAdd(DTOBase obj_) {

	}
	@Override
	public void executeAddList(List<DTOBase> dtoList_) {

	}
	@Override
	public void executeUpdate(DTOBase obj_) {

	}
	@Override
	public void executeUpdateList(List<DTOBase> dtoList_) {

	}
	@Override
	public void executeDelete(DTOBase obj_) {

	}
	@Override
	public void executeDeleteList(List<DTOBase> dtoList_) {

	}
	/**
	 * Prints how many track rows the list query returned.
	 */
	public static void main(String[] args) {
		System.out.println(new SHSTrackDAO().getSHSTrackList().size());
	}
}
