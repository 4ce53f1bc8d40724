package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

/**
 * Object that carries user group link data.
 */
public class UserGroupLinkDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/*
	 * Object variables
	 */
	private UserGroupDTO userGroup = new UserGroupDTO();
	private LinkDTO link = new LinkDTO();

	/*
	 * Support functions
	 */
	public UserGroupLinkDTO() {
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

	public LinkDTO getLink() {
		return link;
	}

	public void setLink(LinkDTO link) {
		this.link = link;
	}
}
