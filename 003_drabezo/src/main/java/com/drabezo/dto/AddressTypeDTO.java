package com.drabezo.dto;

import com.drabezo.base.DTOBase;

/**
 * <code>DTOBase.id</code> = the unique identity, <code>DTOBase.code</code>
 * = 01 (<code>AddressTypeDTO.RESIDENT</code>) or
 * 02 (<code>AddressTypeDTO.BUSINESS</code>).
 */
public class AddressTypeDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	/**
	 * Codes are kept as two-character strings so the leading zero stays part of the value stored
	 * in DTOBase.code.
	 */
	public static final String RESIDENT = "01";
	public static final String BUSINESS = "02";
	
	private String name="";

	public AddressTypeDTO (){}
	
	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>AddressTypeDTO</code> object. 
	 * 
	 * <code>code</code> will represent either 01 (Resident) or 
	 * 02 (Business).
	 * 
	 * @return <code>AddressTypeDTO</code> instance to fully dereferenced address type.
	 */
	public AddressTypeDTO getAddressType() {
		// Builds a new instance with only id, code and name; any other inherited field keeps the
		// value a fresh instance gets.
		AddressTypeDTO addressType=new AddressTypeDTO();
		addressType.setId(super.getId());
		addressType.setCode(super.getCode());
		addressType.setName(this.name);
		return addressType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
