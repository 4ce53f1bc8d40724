package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.CityDTO;
import com.drabezo.util.WebUtil;

import java.sql.ResultSet;
import java.util.List;

/**
 * Read-only DAO. The add, update and delete overrides are empty.
 */
public class CityDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryCityList = "CITY_LIST";

	@Override
	public void executeAdd(DTOBase obj) {
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	@Override
	public void executeUpdate(DTOBase obj) {
	}

	//=========================================
	// Master Data Transactions
	//=========================================
	public List<DTOBase> getCityList(){
		return getTPDTOList(qryCityList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		CityDTO city = new CityDTO();
		city.setId(getDBValInt(rs, "id"));
		city.setCode(getDBValStr(rs, "code"));
		// The name goes through WebUtil.getHTMLStr before it is stored, so the display string set
		// below gets the converted form too.
		city.setName(WebUtil.getHTMLStr(getDBValStr(rs, "name")));
		// Only the province code is filled, not the rest of the province.
		city.getProvince().setCode(getDBValStr(rs, "province_code"));
		city.setDisplayStr(city.getName());
		return city;
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
	}

	/**
	 * Manual check that prints how many cities the list query returns.
	 */
	public static void main(String[] args) {
		CityDAO cityDAO = new CityDAO();
		System.out.println(cityDAO.getCityList().size());
	}
}
