/*
 * Resolves each province's region by code from a region list and builds a display string of the
 * form "name - region name", changing the provinces in place.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.ProvinceDTO;
import com.drabezo.dto.RegionDTO;

import java.io.Serializable;
import java.util.List;

public class ProvinceUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	public ProvinceUtil() {
		super();
	}

	public static void setProvinceList(List<DTOBase> provinceList, List<DTOBase> regionList) {
		for(DTOBase obj : provinceList) {
			ProvinceDTO province = (ProvinceDTO) obj;
			// The lookup uses the code of the region already set, so each province must carry a
			// region with a code.
			province.setRegion((RegionDTO) DTOUtil.getObjByCode(regionList, province.getRegion().getCode()));
			province.setDisplayStr(province.getName() + " - " + province.getRegion().getName());
		}
	}
}
