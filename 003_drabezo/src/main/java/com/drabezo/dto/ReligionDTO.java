package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class ReligionDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_RELIGION="SESSION_RELIGION";
	public static final String SESSION_RELIGION_LIST="SESSION_RELIGION_LIST";
	public static final String SESSION_RELIGION_DATA_TABLE="SESSION_RELIGION_DATA_TABLE";
	public static final String SESSION_PAGINATION_RELIGION_LIST = "SESSION_PAGINATION_RELIGION_LIST";
	
	private String name="";
	
	public ReligionDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>ReligionDTO</code> object.
	 * 
	 * @return <code>ReligionDTO</code> instance to a fully dereferenced religion.
	 */
	public ReligionDTO getReligion() {
		ReligionDTO religion=new ReligionDTO();
		religion.setId(super.getId());
		religion.setCode(super.getCode());
		religion.setName(this.name);
		// Sets the display text of the copy from its name. This instance's own display text is
		// left unchanged.
		religion.setDisplayStr(religion.getName());
		return religion;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
