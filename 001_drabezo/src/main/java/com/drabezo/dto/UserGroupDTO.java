package com.drabezo.dto;

import com.drabezo.DTOBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Object that carries user group data.
 */
public class UserGroupDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/*
	 * Static types
	 */
	public static final String SESSION_USER_GROUP = "SESSION_USER_GROUP";// object
																			// identifier
	public static final String SESSION_USER_GROUP_LIST = "SESSION_USER_GROUP_LIST";// list
																					// identifier

	public static final String USER_GROUP_GUEST_CODE = "0";// guest

	public static final String USER_GROUP_ADMIN_CODE = "1";// admin

	public static final String USER_GROUP_STUDENT_CODE = "2";// student

	public static final String USER_GROUP_PARENT_CODE = "3";// parent

	public static final String USER_GROUP_TEACHER_CODE = "4";// teacher

	public static final String USER_GROUP_STAFF_CODE = "5";// staff

	public static final String USER_GROUP_GUARDIAN_CODE = "6";// guardian

	public static final String USER_GROUP_TENANT_CODE = "7";// tenant

	public static final String USER_GROUP_SUPPLIER_CODE = "8";// business
																// suppliers

	/*
	 * Object variables
	 */
	// base
	private String name = "";

	// list
	private List<LinkDTO> userGroupLinkList = new ArrayList<LinkDTO>();

	/*
	 * Support functions
	 */
	public UserGroupDTO() {
	}

	public UserGroupDTO getUserGroup() {
		UserGroupDTO userGroup = new UserGroupDTO();

		userGroup.setId(super.getId());
		userGroup.setCode(super.getCode());
		userGroup.setName(this.name);
		// The list is passed by reference, so the copy and the original see the same additions and
		// removals.
		userGroup.setUserGroupLinkList(this.userGroupLinkList);

		return userGroup;
	}

	/*
	 * Accessors and Mutators
	 */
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
