/*
 * Holds an address type created with the object; with no setter, callers fill it through
 * getAddressType.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class AddressDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private AddressTypeDTO addressType=new AddressTypeDTO();
	
	public AddressDTO (){}

	public AddressTypeDTO getAddressType() {
		return addressType;
	}
}
