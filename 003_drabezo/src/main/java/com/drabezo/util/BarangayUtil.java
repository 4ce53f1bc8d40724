/*
 * Joins barangays to their cities and filters them by city, working on lists already loaded in
 * memory.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.BarangayDTO;
import com.drabezo.dto.CityDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BarangayUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Swaps each barangay's city for the matching object from cityList, found by code through
	 * DTOUtil.getObjByCode. Each barangay must already hold a city with its code set, and the
	 * barangays are changed in place.
	 */
	public static void setBarangayList(List<DTOBase> barangayList, List<DTOBase> cityList) {
		for (DTOBase dtoBase : barangayList) {
			BarangayDTO barangay = (BarangayDTO) dtoBase;
			barangay.setCity((CityDTO) DTOUtil.getObjByCode(cityList, barangay.getCity().getCode()));
		}
	}
	
	/**
	 * Returns a new list, in input order, of the barangays whose city code matches without regard
	 * to case.
	 */
	public static List<DTOBase> getBarangayListByCityCode(List<DTOBase> barangayList, String cityCode) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		for (DTOBase dtoBase : barangayList) {
			BarangayDTO barangay = (BarangayDTO) dtoBase;
			if (barangay.getCity().getCode().equalsIgnoreCase(cityCode)) {
				list.add(barangay);
			}
		}
		
		return list;
	}
	

}
