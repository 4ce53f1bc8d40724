package com.drabezo.dto;

import com.drabezo.base.DTOBase;

/**
 * <code>DTOBase.id</code> = the unique identity, <code>DTOBase.code</code>
 * = Code, <code>name</code> = Occupation Name.
 */
public class OccupationDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	public static final String SESSION_OCCUPATION="SESSION_OCCUPATION";
	public static final String SESSION_OCCUPATION_LIST="SESSION_OCCUPATION_LIST";
	public static final String SESSION_OCCUPATION_DATA_TABLE="SESSION_OCCUPATION_DATA_TABLE";
	
	private String name="";

	public OccupationDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>OccupationDTO</code> object.
	 * 
	 * @return <code>OccupationDTO</code> instance to a fully dereferenced occupation.
	 */
	public OccupationDTO getOccupation() {
		OccupationDTO occupation=new OccupationDTO();
		occupation.setId(super.getId());
		occupation.setCode(super.getCode());
		occupation.setName(this.name);
		return occupation;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
