/*
 * Picks one address out of an in-memory list by the code of its address type.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.AddressDTO;

import java.io.Serializable;
import java.util.List;

public class AddressUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static AddressDTO getAddressByAddressTypeCode(List<DTOBase> addressList, String addressTypeCode) {
		for (DTOBase addressObj : addressList) {
			AddressDTO address = (AddressDTO) addressObj;
			// The first address whose type code matches without regard to case wins; null is
			// returned when none match or the list is empty.
			if (address.getAddressType().getCode().equalsIgnoreCase(addressTypeCode)) {
				return address;
			}
		}
		
		return null;
	}
	
}
