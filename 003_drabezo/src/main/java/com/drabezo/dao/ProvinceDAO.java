/*
 * Loads the province list through the inherited list lookup and maps each row to a ProvinceDTO
 * whose region holds only the region code.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.ProvinceDTO;

import java.sql.ResultSet;
import java.util.List;

public class ProvinceDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	private String qryProvinceList = "PROVINCE_LIST";
	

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
	
	public List<DTOBase> getProvinceList() {
		return getTPDTOList(qryProvinceList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		ProvinceDTO province = new ProvinceDTO();
		province.setId(getDBValInt(resultSet, "id"));
		province.setCode(getDBValStr(resultSet, "code"));
		// This relies on getRegion returning an existing object, and only the region's code is
		// filled, not its name.
		province.getRegion().setCode(getDBValStr(resultSet, "region_code"));
		province.setName(getDBValStr(resultSet, "name"));

		// The display string is the province name, so this line must come after setName.
		province.setDisplayStr(province.getName());
		return province;
	}

	public static void main(String[] args) {
		ProvinceDAO provinceDAO = new ProvinceDAO();
		// Prints only the number of provinces the list query returns, with no settings applied
		// first.
		System.out.println(provinceDAO.getProvinceList().size());
	}
}
