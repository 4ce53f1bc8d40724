/*
 * Reads countries, either as a full list or as one record by code, through the inherited query
 * helpers, and maps each row in rsToObj. The add, update and delete overrides are empty bodies.
 * main points the connector utility at the "LOCAL" settings before querying.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.CountryDTO;
import com.drabezo.dto.DBSettingsDTO;

import java.sql.ResultSet;
import java.util.List;

public class CountryDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryCountryList = "COUNTRY_LIST";
	private String qryCountryByCode = "COUNTRY_BY_CODE";
	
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
	public List<DTOBase> getCountryList(){
		return getTPDTOList(qryCountryList);
	}
	
	public CountryDTO getCountryByCode(String code){
		// Returns whatever getTPDTO finds for the code, cast to CountryDTO.
		return (CountryDTO)getTPDTO(qryCountryByCode, code);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		// All three ISO codes, the numeric one included, are read as strings, and the display
		// string is the country name.
		CountryDTO country = new CountryDTO();
		country.setId(getDBValInt(rs, "id"));
		country.setCode(getDBValStr(rs, "code"));
		country.setName(getDBValStr(rs, "name"));
		country.setCitizenship(getDBValStr(rs, "citizenship"));
		country.setIsoAlpha2Code(getDBValStr(rs, "iso_alpha2_code"));
		country.setIsoAlpha3Code(getDBValStr(rs, "iso_alpha3_code"));
		country.setIsoNumericCode(getDBValStr(rs, "iso_numeric_code"));
		country.setDisplayStr(country.getName());
		return country;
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

	public static void main(String[] args) {
		CountryDAO countryDAO = new CountryDAO();
		// The settings must be set before the query so that it runs against them; the printed line
		// joins the database URL and the row count.
		countryDAO.daoConnectorUtil.setDbSettings(new DBSettingsDTO("LOCAL"));
		System.out.println(countryDAO.daoConnectorUtil.getInstance().getDbSettings().getDbURL()+": "+countryDAO.getCountryList().size());
		
	}

}
