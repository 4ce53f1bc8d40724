/*
 * Carries one user subgroup: its owning user group, the code of its parent subgroup and a name,
 * plus the id and code inherited from DTOBase. getUserSubgroup builds a new instance with these
 * values set through the setters. String fields default to empty rather than null.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

/**
 * Object that carries user subgroup data.
 */
public class UserSubgroupDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/*
	 * Object variables
	 */
	// base
	private UserGroupDTO userGroup = new UserGroupDTO();

	/**
	 * The parent subgroup is held only by its code string, not by an object reference. It stays
	 * empty when no parent is set.
	 */
	private String parentUserSubgroupCode = "";

	private String name = "";

	/*
	 * Aux variables
	 */
	public static final String SESSION_USER_SUBGROUP = "SESSION_USER_SUBGROUP";// object
																				// identifier
	public static final String SESSION_USER_SUBGROUP_LIST = "SESSION_USER_SUBGROUP_LIST";// list
																							// identifier

	/*
	 * Support functions
	 */
	public UserSubgroupDTO() {
	}

	public UserSubgroupDTO getUserSubgroup() {
		UserSubgroupDTO userSubgroup = new UserSubgroupDTO();

		userSubgroup.setId(super.getId());
		userSubgroup.setCode(super.getCode());
		// The same UserGroupDTO reference is assigned, so the copy and the original share one user
		// group object. A change made through either one shows in both.
		userSubgroup.setUserGroup(this.userGroup);
		userSubgroup.setParentUserSubgroupCode(this.parentUserSubgroupCode);
		userSubgroup.setName(this.name);

		return userSubgroup;
	}

	/*
	 * Accessors and Mutators
	 */
	public UserGroupDTO getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroupDTO userGroup) {
		this.userGroup = userGroup;
	}

	public String getParentUserSubgroupCode() {
		return parentUserSubgroupCode;
	}

	public void setParentUserSubgroupCode(String parentUserSubgroupCode) {
		this.parentUserSubgroupCode = parentUserSubgroupCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
