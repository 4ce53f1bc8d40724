/*
 * Reads the barangay list through getTPDTOList with the "BARANGAY_LIST" key and maps each row in
 * rsToObj. The add, update and delete overrides are empty bodies, so the list read is the only
 * operation with an effect.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.BarangayDTO;

import java.sql.ResultSet;
import java.util.List;

public class BarangayDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryBarangayList = "BARANGAY_LIST";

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

	//=========================================
	// Master Data Transactions
	//=========================================
	public List<DTOBase> getBarangayList(){
		return getTPDTOList(qryBarangayList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		BarangayDTO barangay = new BarangayDTO();
		barangay.setId(getDBValInt(rs, "id"));
		barangay.setCode(getDBValStr(rs, "code"));
		// Only the city's code is filled, from "city_code", and the nested city object returned by
		// getCity must already exist.
		barangay.getCity().setCode(getDBValStr(rs, "city_code"));
		barangay.setName(getDBValStr(rs, "name"));
		// The display string is the barangay name.
		barangay.setDisplayStr(barangay.getName());
		return barangay;
	}

	/**
	 * Runs the list query and prints the row count.
	 */
	public static void main(String[] args) {
		BarangayDAO barangayDAO = new BarangayDAO();
		System.out.println(barangayDAO.getBarangayList().size());
	}

}
