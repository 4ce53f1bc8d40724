package com.drabezo.comparator;

import com.drabezo.DTOBase;
import com.drabezo.dto.UserDTO;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserLastNameComparator implements Comparator<DTOBase>, Serializable {

	private static final long serialVersionUID = 1L;

	public int compare(DTOBase object1, DTOBase object2) {
		
		String object1String = ((UserDTO) object1).getLastName();
        String object2String = ((UserDTO) object2).getLastName();
 
        return object1String.compareTo(object2String);
        
    }
	
	public void sort(List<DTOBase> userList){
		Collections.sort(userList, new UserLastNameComparator());
    }
	
}
