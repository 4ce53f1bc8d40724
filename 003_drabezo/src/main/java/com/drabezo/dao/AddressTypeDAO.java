/*
 * Reads the address type list through the inherited getTPDTOList with the "ADDRESS_TYPE_LIST"
 * query key, and rsToObj turns each row into an AddressTypeDTO. The add, update and delete
 * overrides have empty bodies, so calling them changes nothing.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.AddressTypeDTO;

import java.sql.ResultSet;
import java.util.List;

public class AddressTypeDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryAddressTypeList = "ADDRESS_TYPE_LIST";

	//=========================================
	// Master Data Transactions
	//=========================================
	public List<DTOBase> getAddressTypeList(){
		return getTPDTOList(qryAddressTypeList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		// Copies only the id, code and name columns into the DTO.
		AddressTypeDTO addressType = new AddressTypeDTO();
		addressType.setId(getDBValInt(rs, "id"));
		addressType.setCode(getDBValStr(rs, "code"));
		addressType.setName(getDBValStr(rs, "name"));
		return addressType;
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
