/*
 * Reads all slides by the "SLIDE_LIST" key through getDTOList, and rsToObj turns each row into a
 * SlideDTO carrying id, code, action, label, title and content.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.SlideDTO;

import java.sql.ResultSet;
import java.util.List;

public class SlideDAO extends DAOBase{
	private static final long serialVersionUID = 1L;
	private String qrySlideList = "SLIDE_LIST";
	
	/**
	 * Unlike the other list readers here, this calls getDTOList rather than getTPDTOList.
	 */
	public List<DTOBase> getSlideList(){
		return getDTOList(qrySlideList);
	}
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		// Copies six columns by name; no display string is set on the slide.
		SlideDTO slide = new SlideDTO();
		slide.setId(getDBValInt(resultSet, "id"));
		slide.setCode(getDBValStr(resultSet, "code"));
		slide.setAction(getDBValStr(resultSet, "action"));
		slide.setLabel(getDBValStr(resultSet, "label"));
		slide.setTitle(getDBValStr(resultSet, "title"));
		slide.setContent(getDBValStr(resultSet, "content"));
		return slide;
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
	/**
	 * Prints how many slide rows the list query returned.
	 */
	public static void main(String[] args) {
		System.out.println(new SlideDAO().getSlideList().size());
	}
}
