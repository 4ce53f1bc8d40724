/*
 * Loads the settings record by the "SETTINGS" key through getTPDTO, with rsToObj copying each
 * column into a SettingsDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.SettingsDTO;

import java.sql.ResultSet;
import java.util.List;

/**
 * Read-only access to the settings record. The write methods below are empty and take no action.
 */
public class SettingsDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	private String qrySettings = "SETTINGS";
	
	/**
	 * getTPDTO is called with the key alone and no query parameters; the cast holds because
	 * rsToObj always builds a SettingsDTO.
	 */
	public SettingsDTO getSettings(){
		return (SettingsDTO) getTPDTO(qrySettings);
	}
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Each snake_case column maps to the matching setter, for example default_city_code to
		// setDefaultCityCode. The default city and religion are kept as code strings rather than
		// as full objects.
		SettingsDTO settings = new SettingsDTO();
		settings.setId(getDBValInt(resultSet, "id"));
		settings.setCode(getDBValStr(resultSet, "code"));
		settings.setName(getDBValStr(resultSet, "name"));
		settings.setLogo(getDBValStr(resultSet, "logo"));
		settings.setAddress(getDBValStr(resultSet, "address"));
		settings.setContactNumber(getDBValStr(resultSet, "contact_number"));
		settings.setWebsite(getDBValStr(resultSet, "website"));
		settings.setDefaultPrimaryColor(getDBValStr(resultSet, "default_primary_color"));
		settings.setDefaultSMS(getDBValStr(resultSet, "default_sms"));
		settings.setDefaultCityCode(getDBValStr(resultSet, "default_city_code"));
		settings.setDefaultReligionCode(getDBValStr(resultSet, "default_religion_code"));
		settings.setDefaultPict(getDBValStr(resultSet, "default_pict"));
		settings.setLocalStaticDirectory(getDBValStr(resultSet, "local_static_directory"));
		return settings;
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

}
