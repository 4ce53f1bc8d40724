/*
 * Loads the region list through the inherited list lookup and maps each row, including its
 * description, to a RegionDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.RegionDTO;

import java.sql.ResultSet;
import java.util.List;

public class RegionDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	private String qryRegionList = "REGION_LIST";
	
	public List<DTOBase> getRegionList() {
		return getTPDTOList(qryRegionList);
	}
	
	@Override
	public void executeAdd(DTOBase obj) {

	}
	
	@Override
	public void executeAddList(List<DTOBase> dtoList) {

		
	}
	
	@Override
	public void executeDelete(DTOBase obj) {

	}
	
	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {

	}
	
	@Override
	public void executeUpdate(DTOBase obj) {

	}
	
	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {

	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		RegionDTO region = new RegionDTO();
		region.setId(getDBValInt(resultSet, "id"));
		region.setCode(getDBValStr(resultSet, "code"));
		region.setName(getDBValStr(resultSet, "name"));
		region.setDescription(getDBValStr(resultSet, "description"));

		// The display string copies the name, so this line must stay after setName.
		region.setDisplayStr(region.getName());
		return region;
	}

	public static void main(String[] args) {
		RegionDAO regionDAO = new RegionDAO();
		// Runs the list query once and prints only the row count, without setting database
		// settings first, unlike the message DAOs' main methods.
		System.out.println(regionDAO.getRegionList().size());
	}
}
