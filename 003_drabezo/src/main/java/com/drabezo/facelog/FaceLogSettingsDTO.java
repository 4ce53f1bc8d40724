package com.drabezo.facelog;

import com.drabezo.base.DTOBase;

import java.util.Date;

public class FaceLogSettingsDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String type="";
	/**
	 * Filled from getDBValDate (a java.sql.Date); stays null until set.
	 */
	private Date initDate=null;
	
	public FaceLogSettingsDTO (){}

	public void setType(String type) {
		this.type = type;
	}

	public void setInitDate(Date initDate) {
		this.initDate = initDate;
	}
}
