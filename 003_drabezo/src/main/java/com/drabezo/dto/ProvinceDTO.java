package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class ProvinceDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_PROVINCE="SESSION_PROVINCE";
	public static final String SESSION_PROVINCE_LIST="SESSION_PROVINCE_LIST";
	public static final String SESSION_PROVINCE_DATA_TABLE="SESSION_PROVINCE_DATA_TABLE";
	
	/**
	 * Kept as a three-character string so the leading zero stays part of the code.
	 */
	public static final String CODE_NEGROS_OCCIDENTAL="038";
			
	private RegionDTO region=new RegionDTO();
	private String name="";
	
	public ProvinceDTO (){}
	
	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>ProvinceDTO</code> object. <code>region</code> represents the
	 * <code>RegionDTO</code> object.
	 * 
	 * @return <code>ProvinceDTO</code> instance to a fully dereferenced province.
	 */
	public ProvinceDTO getProvince() {
		ProvinceDTO province = new ProvinceDTO ();
		province.setId(super.getId());
		province.setCode(super.getCode());
		// The region object is shared, not copied, so editing it through the copy also changes
		// this province's region.
		province.setRegion(this.region);
		province.setName(this.name);
		return province;
	}


	public RegionDTO getRegion() {
		return region;
	}


	public void setRegion(RegionDTO region) {
		this.region = region;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	
}
