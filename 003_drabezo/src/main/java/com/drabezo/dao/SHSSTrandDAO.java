/*
 * Reads every SHS strand by the "SHS_STRAND_LIST" key through getTPDTOList, and rsToObj turns each
 * row into an SHSStrandDTO. Only the list read does any work.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.SHSStrandDTO;

import java.sql.ResultSet;
import java.util.List;

public class SHSSTrandDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	private String qrySHSSTrandList = "SHS_STRAND_LIST";
	
	public List<DTOBase> getSHSSTrandList(){
		return getTPDTOList(qrySHSSTrandList);
	}
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		SHSStrandDTO shsStrand = new SHSStrandDTO();
		shsStrand.setId(getDBValInt(resultSet, "id"));
		shsStrand.setCode(getDBValStr(resultSet, "code"));
		// Only the code is set on the nested track object returned by getShsTrack, so its other
		// fields keep their constructed values; a null from getShsTrack would throw here.
		shsStrand.getShsTrack().setCode(getDBValStr(resultSet, "shs_track_code"));
		shsStrand.setLabel(getDBValStr(resultSet, "label"));
		shsStrand.setDescription(getDBValStr(resultSet, "description"));
		// The label, not the code, becomes the display string.
		shsStrand.setDisplayStr(shsStrand.getLabel());
		return shsStrand;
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
	 * Prints how many strand rows the list query returned.
	 */
	public static void main(String[] args) {
		System.out.println(new SHSSTrandDAO().getSHSSTrandList().size());
	}
}
