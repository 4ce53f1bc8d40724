/*
 * Reads contact relationships through getTPDTOList with the "CONTACT_RELATIONSHIP_LIST" key and
 * maps each row to a ContactRelationshipDTO whose display string is its name. The write overrides
 * are empty bodies, and main only calls the inherited getPrepStmtStr helper.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.contactrelationship.ContactRelationshipDTO;

import java.sql.ResultSet;
import java.util.List;

public class ContactRelationshipDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, unlike the other query keys shown, so every instance shares it.
	 */
	private static String qryContactRelationshipList = "CONTACT_RELATIONSHIP_LIST";

	//================================================
	// Master Data Transactions
	//================================================
	public List<DTOBase> getContactRelationshipList(){
		return getTPDTOList(qryContactRelationshipList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		//id, name
		ContactRelationshipDTO contactRelationship = new ContactRelationshipDTO();
		contactRelationship.setId(getDBValInt(rs, "id"));
		contactRelationship.setName(getDBValStr(rs, "name"));
		contactRelationship.setDisplayStr(contactRelationship.getName());
		return contactRelationship;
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

	public static void main(String[] args) {
		// These inputs name a mobile provider DTO, a prefix query and three fields with their
		// types; none of them concern contact relationships.
		String dtoClassName = "MobileProviderDTO";
		String variableNameSingular = "mobileProvider";
		String methodName = "qryMobileProviderByPrefix";
		String[] astrDBFields = {"id", "prefix", "network"};
		String[] argTypes = {"Int", "String", "String"};
		getPrepStmtStr(dtoClassName, variableNameSingular, methodName, astrDBFields, argTypes);
	}

}
