/*
 * Filters cities by province and joins each city to its full province record, all on lists already
 * in memory.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.CityDAO;
import com.drabezo.dao.ProvinceDAO;
import com.drabezo.dto.CityDTO;
import com.drabezo.dto.ProvinceDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns a new list of the cities whose province code matches without regard to case;
	 * getCityListNotEqualToProvince returns exactly the other cities, so together the two split
	 * the input.
	 */
	public static List<DTOBase> getCityListEqualToProvince(List<DTOBase> cityList, String provinceCode) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (DTOBase dtoBase : cityList) {
			CityDTO city = (CityDTO) dtoBase;
			if (city.getProvince().getCode().equalsIgnoreCase(provinceCode)) {
				list.add(city);
			}
		}
		
		return list;
	}
	
	public static List<DTOBase> getCityListNotEqualToProvince(List<DTOBase> cityList, String provinceCode) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (DTOBase dtoBase : cityList) {
			CityDTO city = (CityDTO) dtoBase;
			if (!city.getProvince().getCode().equalsIgnoreCase(provinceCode)) {
				list.add(city);
			}
		}
		
		return list;
	}

	/**
	 * Each city must start with a province holding at least its code. The province is replaced
	 * before the display string is built, so a city named "A" whose looked-up province is named
	 * "B" gets "A - B". Cities are changed in place.
	 */
	public static void setCityList(List<DTOBase> cityList, List<DTOBase> provinceList) {
		for (DTOBase dtoBase : cityList) {
			CityDTO city = (CityDTO) dtoBase;
			city.setProvince((ProvinceDTO) DTOUtil.getObjByCode(provinceList, city.getProvince().getCode()));
			city.setDisplayStr( city.getName() + " - " + city.getProvince().getName());
		}
	}
	
	/**
	 * Loads both lists from the database and joins them, as a quick manual run.
	 */
	public static void main(String[] args) {

		List<DTOBase> cityList = new CityDAO().getCityList();
		List<DTOBase> provinceList = new ProvinceDAO().getProvinceList();
		setCityList(cityList, provinceList);
	}
	

	
}
