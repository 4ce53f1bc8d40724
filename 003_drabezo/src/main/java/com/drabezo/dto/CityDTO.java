/*
 * Holds one city record with its parent province, a name, a city-or-not flag and a district, and
 * can produce a copy of itself through getCity. The copy carries id and code from DTOBase plus
 * every field declared here, and it shares the same ProvinceDTO object instead of getting a new
 * one.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class CityDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_CITY="SESSION_CITY";
	public static final String SESSION_CITY_LIST="SESSION_CITY_LIST";
	public static final String SESSION_CITY_DATA_TABLE="SESSION_CITY_DATA_TABLE";
	
	public static final String CODE_BAGO_CITY="000775";
	
	public static final String ACTION_SEARCH_BY_NAME="ACTION_SEARCH_BY_NAME";
	
	private ProvinceDTO province=new ProvinceDTO();
	private String name="";
	/**
	 * This flag is read through isCity() and written through setCity(boolean); getCity() does not
	 * read it but returns a copied CityDTO.
	 */
	private boolean isCity=false;
	private String district="";
	
	public CityDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>CityDTO</code> object. <code>province</code> represents the
	 * <code>ProvinceDTO</code> object.
	 * 
	 * @return <code>CityDTO</code> instance to a fully dereferenced city.
	 */
	public CityDTO getCity() {
		CityDTO city = new CityDTO ();
		city.setId(super.getId());
		city.setCode(super.getCode());
		city.setName(this.name);
		// The copy gets the same province reference, so changing that province through the copy
		// also changes it for this city.
		city.setProvince(this.province);
		city.setCity(this.isCity);
		city.setDistrict(this.district);
		return city;
	}


	public ProvinceDTO getProvince() {
		return province;
	}


	public void setProvince(ProvinceDTO province) {
		this.province = province;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isCity() {
		return isCity;
	}

	public void setCity(boolean isCity) {
		this.isCity = isCity;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}
}
