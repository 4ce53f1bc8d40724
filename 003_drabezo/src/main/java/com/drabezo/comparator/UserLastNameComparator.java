/*
 * Orders user DTOs by last name, and sort applies that order in place to a list.
 */
package com.drabezo.comparator;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserLastNameComparator implements Comparator<DTOBase>, Serializable {
	private static final long serialVersionUID = 1L;

	public int compare(DTOBase o1, DTOBase o2) {
		// Elements must be UserDTOs with non-null last names; the comparison is case-sensitive, so
		// uppercase initials sort before lowercase ones.
		String lastName1 = ((UserDTO)o1).getLastName();
		String lastName2 = ((UserDTO)o2).getLastName();
		return lastName1.compareTo(lastName2);
	}

	public void sort(List<DTOBase> list) {
		Collections.sort(list, new UserLastNameComparator());
	}
}
