/*
 * Reads the guest link list through getTPDTOList with the "LINK_GUEST_LIST" key, turning each row
 * into a LinkDTO. The write overrides are empty bodies, and main prints the list size.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

import java.sql.ResultSet;
import java.util.List;

public class LinkGuestDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryLinkGuestList = "LINK_GUEST_LIST";

	//================================================
	// Master Data Transactions
	//================================================
	public List<DTOBase> getLinkGuestList(){
		return getTPDTOList(qryLinkGuestList);
	}

	@Override
	protected DTOBase rsToObj(ResultSet rs) {
		// Only the code, read from "link_code", and seq are filled; the id is not read from the
		// row.
		LinkDTO link = new LinkDTO();
		link.setCode(getDBValStr(rs, "link_code"));
		link.setSeq(getDBValInt(rs, "seq"));
		return link;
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
		LinkGuestDAO linkGuestDAO = new LinkGuestDAO();
		System.out.println(linkGuestDAO.getLinkGuestList().size());
		
	}

}
