package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class BarangayDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_BARANGAY="SESSION_BARANGAY";
	public static final String SESSION_BARANGAY_LIST="SESSION_BARANGAY_LIST";
	public static final String SESSION_BARANGAY_DATA_TABLE="SESSION_BARANGAY_DATA_TABLE";
	
	/**
	 * Starts as an empty CityDTO, so getCity returns null only after setCity(null).
	 */
	private CityDTO city=new CityDTO();
	private String name="";
	
	public BarangayDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>BarangayDTO</code> object. <code>city</code> represents the
	 * <code>CityDTO</code> object.
	 * 
	 * @return <code>BarangayDTO</code> instance to a fully dereferenced barangay.
	 */
	public BarangayDTO getBarangay() {
		BarangayDTO barangay = new BarangayDTO ();
		barangay.setId(super.getId());
		barangay.setCode(super.getCode());
		// The city object is shared, not copied, so changes made to it through the copy also show
		// in this barangay.
		barangay.setCity(this.city);
		barangay.setName(this.name);
		return barangay;
	}


	public CityDTO getCity() {
		return city;
	}


	public void setCity(CityDTO city) {
		this.city = city;
	}


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
