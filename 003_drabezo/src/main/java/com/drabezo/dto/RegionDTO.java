package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class RegionDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_REGION="SESSION_REGION";
	public static final String SESSION_REGION_LIST="SESSION_REGION_LIST";
	public static final String SESSION_REGION_DATA_TABLE="SESSION_REGION_DATA_TABLE";
	
	/**
	 * Name and description start empty rather than null, so a new region can be read without null
	 * checks.
	 */
	private String name="";
	private String description="";
	
	public RegionDTO (){}
	
	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>RegionDTO</code> object.
	 * 
	 * @return <code>RegionDTO</code> instance to a fully dereferenced region.
	 */
	public RegionDTO getRegion() {
		RegionDTO region = new RegionDTO ();
		region.setId(super.getId());
		region.setCode(super.getCode());
		region.setName(this.name);
		region.setDescription(this.description);
		return region;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
