package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DAOConnector;
import com.drabezo.DTOBase;
import com.drabezo.dto.CityDTO;
import com.drabezo.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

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
		
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		CityDTO city = (CityDTO) obj;
		city.setCode(StringUtil.getUniqueId());
		city.setBaseDataOnInsert();
		add(conn, prepStmntList, city);
 
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
		
	}

	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
	
		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityAdd));
			
			prepStmnt.setString(1, city.getCode());
			prepStmnt.setString(2, city.getName());
			prepStmnt.setBoolean(3, city.isCity());
			prepStmnt.setString(4, city.getProvince());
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
		
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));

	}

	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {

		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityDelete));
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
		city.setBaseDataOnUpdate();
 		update(conn, prepStmntList, city);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
		
	}

	protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {

		CityDTO city = (CityDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryCityUpdate));
			
			prepStmnt.setString(1, city.getName());
			prepStmnt.setBoolean(2, city.isCity());
			prepStmnt.setString(3, city.getProvince());
			prepStmnt.setString(4, city.getDistrict());
			prepStmnt.setInt(5, city.getId());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
		
	}

	public List<DTOBase> getCityList() {
		return this.getTPDTOList(qryCityList);
	}

	public List<DTOBase> getCityListSearchByName(String searchValue) {
		
		List<Object> paramList = new ArrayList<Object>();
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        paramList.add(new StringBuilder("%").append(searchValue).append("%").toString());
        
        return this.getTPDTOList(qryCityListSearchByName, paramList);
        
	}
	
	public CityDTO getCityByCode(String code) {
		return (CityDTO) this.getTPDTO(qryCityByCode, code);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		
		CityDTO city = new CityDTO();
		city.setId((Integer) this.getDBVal(resultSet, "id"));
		city.setCode((String) this.getDBVal(resultSet, "code"));
		city.setName((String) this.getDBVal(resultSet, "name"));
		city.setCity((Boolean) this.getDBVal(resultSet, "is_city"));
		city.setProvince((String) this.getDBVal(resultSet, "province"));
		city.setDistrict((String) this.getDBVal(resultSet, "district"));
		
		city.setDisplayText(new StringBuilder(String.valueOf(city.getName()))
									.append(" - ").append(city.getProvince())
									.toString());
		
		return city;
		
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {}
	
	public static void main(String[] args) {
		
		CityDAO cityDAO = new CityDAO();
		
		DAOConnector.serverLocation = "LOCAL";
		System.out.println(DAOConnector.serverLocation + ": " + cityDAO.getCityList().size());
		
		DAOConnector.serverLocation = "INTERNET";
		System.out.println(DAOConnector.serverLocation + ": " + cityDAO.getCityList().size());
		
	}
	
}
