/*
 * Reads and writes city records. Single add, update and delete each build one prepared statement
 * through the matching protected helper and pass the list to executeIUD, while the list variants
 * are empty bodies. Reads go through getTPDTOList or getTPDTO with a query key, and every row
 * passes through rsToObj, which fills whichever columns the query selects.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.CityDTO;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Add, update and delete queue their statement and run it through executeIUD; the outcome is
 * stored in result under "SESSION_ACTION_RESPONSE".
 */
public class CityDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	
	private String qryCityAdd = "CITY_ADD";
	private String qryCityUpdate = "CITY_UPDATE";
	private String qryCityDelete = "CITY_DELETE";
	
	private String qryCityList = "CITY_LIST";
	private String qryCityListSearchByName = "CITY_LIST_SEARCHBY_NAME";
	private String qryCityByCode = "CITY_BY_CODE";

	@Override
	public void executeAdd(DTOBase obj) {
		
		// Each call takes a connection from daoConnector and builds a fresh statement list, so one
		// add runs as its own executeIUD batch.
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		CityDTO city = (CityDTO) obj;
		// A new code comes from StringUtil.getUniqueId before the insert, so any code already on
		// the DTO is replaced.
		city.setCode(StringUtil.getUniqueId());
		city.setBaseDataOnInsert();
		add(conn, prepStmntList, city);
 
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
		
	}

	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
	
		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			// Parameter order must match the CITY_ADD statement: code, name, is_city flag,
			// province name, district. The province is written by name, not by code.
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityAdd));
			
			prepStmnt.setString(1, city.getCode());
			prepStmnt.setString(2, city.getName());
			prepStmnt.setBoolean(3, city.isCity());
			prepStmnt.setString(4, city.getProvince().getName());
			prepStmnt.setString(5, city.getDistrict());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
		
	}
	
	@Override
	public void executeDelete(DTOBase obj) {
		
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		CityDTO city = (CityDTO) obj;
		delete(conn, prepStmntList, city);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));

	}

	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {

		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityDelete));
			// Deletion binds only the id.
			prepStmnt.setInt(1, city.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
		
	}

	@Override
	public void executeUpdate(DTOBase obj) {
				
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		CityDTO city = (CityDTO) obj;
		// Unlike add, no new code is generated, and update never binds the code, so the stored
		// code stays as it is.
		city.setBaseDataOnUpdate();
 		update(conn, prepStmntList, city);

		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
		
	}

	protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {

		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityUpdate));
			
			// Bound in the order name, is_city flag, province name, district, with the id as the
			// fifth parameter; CITY_UPDATE must use this order.
			prepStmnt.setString(1, city.getName());
			prepStmnt.setBoolean(2, city.isCity());
			prepStmnt.setString(3, city.getProvince().getName());
			prepStmnt.setString(4, city.getDistrict());
			prepStmnt.setInt(5, city.getId());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
		
	}

	//=========================================
	// Master Data Transactions
	//=========================================
	public List<DTOBase> getCityList(){
		return getTPDTOList(qryCityList);
	}

	public List<DTOBase> getCityListSearchByName(String searchValue) {
		
		List<Object> paramList = new ArrayList<Object>();
        // The same contains-pattern is bound three times, for the three parameters of the search
        // query. "San" becomes "%San%", and a null value becomes "%null%".
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        
        return this.getTPDTOList(qryCityListSearchByName, paramList);
        
	}
	
	public CityDTO getCityByCode(String code) {
		// Returns whatever getTPDTO finds for the code, cast to CityDTO.
		return (CityDTO) this.getTPDTO(qryCityByCode, code);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		CityDTO city = new CityDTO();
		city.setId(getDBValInt(rs, "id"));
		city.setCode(getDBValStr(rs, "code"));
		// The name passes through WebUtil.getHTMLStr before it is stored, so the display string
		// and display text built from it carry that form.
		city.setName(WebUtil.getHTMLStr(getDBValStr(rs, "name")));
		// Union of both query layouts: "province_code" fills the province code, "province" (the
		// province name), "is_city" and "district" the rest. A column the query lacks reads as ""
		// or false.
		city.getProvince().setCode(getDBValStr(rs, "province_code"));
		city.getProvince().setName(getDBValStr(rs, "province"));
		city.setCity(getDBValBoolean(rs, "is_city"));
		city.setDistrict(getDBValStr(rs, "district"));
		city.setDisplayStr(city.getName());
		// "name - province" only when the query selects the province name.
		if (!StringUtil.isEmpty(city.getProvince().getName())) {
			city.setDisplayText(new StringBuilder(String.valueOf(city.getName()))
									.append(" - ").append(city.getProvince().getName())
									.toString());
		}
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
	 * Prints the size of the full city list.
	 */
	public static void main(String[] args) {
		CityDAO cityDAO = new CityDAO();
		System.out.println(cityDAO.getCityList().size());
	}
}
