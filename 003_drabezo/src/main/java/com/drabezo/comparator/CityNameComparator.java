/*
 * Orders city DTOs by name, and sort applies that order in place to a list.
 */
package com.drabezo.comparator;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.CityDTO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityNameComparator implements Comparator<DTOBase>, Serializable {
	private static final long serialVersionUID = 1L;

	public int compare(DTOBase o1, DTOBase o2) {
		// Every element must be a CityDTO with a non-null name; compareTo is case-sensitive, so
		// "Zeta" sorts before "alpha".
		String name1 = ((CityDTO)o1).getName();
		String name2 = ((CityDTO)o2).getName();
		return name1.compareTo(name2);
	}

	public void sort(List<DTOBase> list) {
		Collections.sort(list, new CityNameComparator());
	}
}
