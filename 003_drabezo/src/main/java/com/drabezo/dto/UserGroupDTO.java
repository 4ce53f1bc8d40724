/*
 * Describes a user group with a name, a person flag and a list of LinkDTO links, plus fixed group
 * codes and session key names. getUserGroup makes a new instance with the same id, code, flag and
 * name and the same list object.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

import java.util.ArrayList;
import java.util.List;

public class UserGroupDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	public static final String SESSION_USER_GROUP = "SESSION_USER_GROUP";
	public static final String SESSION_USER_GROUP_LIST = "SESSION_USER_GROUP_LIST";

	/**
	 * Codes run 0 through 9 and then A, B and C, so each fits in one character; the last three
	 * drop the _CODE suffix in their names.
	 */
	public static final String USER_GROUP_GUEST_CODE = "0";
	public static final String USER_GROUP_ADMIN_CODE = "1";
	public static final String USER_GROUP_STUDENT_CODE = "2";
	public static final String USER_GROUP_PARENT_CODE = "3";
	public static final String USER_GROUP_TEACHER_CODE = "4";
	public static final String USER_GROUP_STAFF_CODE = "5";
	public static final String USER_GROUP_GUARDIAN_CODE = "6";
	public static final String USER_GROUP_TENANT_CODE = "7";
	public static final String USER_GROUP_SUPPLIER_CODE = "8";
	public static final String USER_GROUP_MEMBER_CODE = "9";
	public static final String USER_GROUP_MERCHANT = "A";
	public static final String USER_GROUP_COURIER = "B";
	public static final String USER_GROUP_JUDGE = "C";

	/**
	 * A new group starts as a person group with an empty name and an empty link list.
	 */
	private boolean isPerson = true;
	private String name = "";
	private List<LinkDTO> userGroupLinkList = new ArrayList<LinkDTO>();

	public UserGroupDTO getUserGroup() {
		UserGroupDTO userGroup = new UserGroupDTO();
		userGroup.setId(super.getId());
		userGroup.setCode(super.getCode());
		userGroup.setPerson(this.isPerson);
		userGroup.setName(this.name);
		// Passes the list reference, so links added through either group appear in both.
		userGroup.setUserGroupLinkList(this.userGroupLinkList);
		return userGroup;
	}

	public boolean isPerson() {
		return isPerson;
	}

	public void setPerson(boolean isPerson) {
		this.isPerson = isPerson;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<LinkDTO> getUserGroupLinkList() {
		return userGroupLinkList;
	}

	public void setUserGroupLinkList(List<LinkDTO> userGroupLinkList) {
		this.userGroupLinkList = userGroupLinkList;
	}
}
