/*
 * Helpers that look up user groups by code in a list that is already loaded, and turn such lists
 * into names.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserGroupDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserGroupUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Result order follows the code array, with one entry per code; each match is found through
	 * DTOUtil.getObjByCode, and its getUserGroup value is what gets added.
	 */
	public static List<DTOBase> getUserGroupListByUserGroupCodeArr(List<DTOBase> userGroupList, String userGroupCodeArr[]) {
		List<DTOBase> resultList = new ArrayList<DTOBase>();
		
		for(int i=0; i<userGroupCodeArr.length; i++) {
			resultList.add(((UserGroupDTO) DTOUtil.getObjByCode(userGroupList, userGroupCodeArr[i])).getUserGroup());
		}
		
		return resultList;
	}

	public static String[] getUserGroupNameArr(List<DTOBase> list) {
		String[] resultArr = new String[list.size()];
		for(int i=0; i<list.size(); i++) {
			UserGroupDTO userGroup = (UserGroupDTO) list.get(i);
			resultArr[i] = userGroup.getName();
		}
		
		return resultArr;
	}
			
	/**
	 * The first group whose code matches, ignoring case, wins; an empty string means no match.
	 */
	public static String getUserGroupName(List<DTOBase> userGroupList, String userGroupCode) {
		for(DTOBase userGroupObj : userGroupList) {
			UserGroupDTO userGroup = (UserGroupDTO) userGroupObj;
			if(userGroup.getCode().equalsIgnoreCase(userGroupCode)) {
				return userGroup.getName();
			}
		}
		
		return "";
	}
	
	/**
	 * Names follow the order of userGroupList, not of userGroupArr; e.g. groups A, B, C with codes
	 * {C, A} give "A's name | C's name".
	 */
	public static String getUserGroupNames(List<DTOBase> userGroupList, String[] userGroupArr) {
		String result = "";
		for(DTOBase userGroupObj : userGroupList) {
			UserGroupDTO userGroup = (UserGroupDTO) userGroupObj;
			if(StringUtil.isStrExistInStrArr(userGroupArr, userGroup.getCode())) {
				if(!StringUtil.isEmpty(result)) {
					result += " | ";
				}
				result += userGroup.getName();
			}
		}
		
		return result;
	}
}
