/*
 * Accepts a mobile number when StringUtil.getLeft(cpNumber, 4) equals, ignoring case, the prefix
 * of any provider in the list; an empty list accepts nothing.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.MobileProviderDTO;

import java.io.Serializable;
import java.util.List;

public class MobileProviderUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static boolean isValidCPNumber(List<DTOBase> mobileProviderList, String cpNumber) {
		for (DTOBase mpObj : mobileProviderList) {
			MobileProviderDTO mobileProvider = (MobileProviderDTO) mpObj;
			if (mobileProvider.getPrefix().equalsIgnoreCase(StringUtil.getLeft(cpNumber, 4))) {
				return true;
			}
		}
		return false;
	}
}
