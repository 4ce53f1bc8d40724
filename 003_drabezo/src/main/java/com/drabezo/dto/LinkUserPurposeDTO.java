/*
 * Pairs a link with a user and a purpose string, with constants for VIEW, ADD, UPDATE and DELETE
 * purposes; the purpose starts empty, matching none of them. getUserLinkPurpose builds a copy that
 * shares the link and user objects with this instance.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

public class LinkUserPurposeDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_LINK_USER_PURPOSE="SESSION_LINK_USER_PURPOSE";
	public static final String SESSION_LINK_USER_PURPOSE_LIST="SESSION_LINK_USER_PURPOSE_LIST";
	public static final String SESSION_LINK_USER_PURPOSE_DATA_TABLE="SESSION_LINK_USER_PURPOSE_DATA_TABLE";
	
	public static final String PURPOSE_VIEW="VIEW";
	public static final String PURPOSE_ADD="ADD";
	public static final String PURPOSE_UPDATE="UPDATE";
	public static final String PURPOSE_DELETE="DELETE";
	
	/**
	 * Each new instance starts with its own empty LinkDTO and UserDTO, so getLink and getUser
	 * return non-null values unless a setter was given null.
	 */
	private LinkDTO link = new LinkDTO();
	private UserDTO user =new UserDTO();
	private String purpose="";
	
	public LinkUserPurposeDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>LinkUserPurposeDTO</code> object.
	 * 
	 * @return <code>LinkUserPurposeDTO</code> instance to a fully dereferenced link user purpose.
	 */
	public LinkUserPurposeDTO getUserLinkPurpose() {
		// Only id is taken from DTOBase, not code. The link and user are the same objects as here,
		// so edits made through the copy reach this instance.
		LinkUserPurposeDTO userLinkPurpose = new LinkUserPurposeDTO ();
		userLinkPurpose.setId(super.getId());
		userLinkPurpose.setLink(this.link);
		userLinkPurpose.setUser(this.user);
		userLinkPurpose.setPurpose(this.purpose);
		return userLinkPurpose;
	}

	public UserDTO getUser() {
		return user;
	}

	public void setUser(UserDTO user) {
		this.user = user;
	}

	public LinkDTO getLink() {
		return link;
	}

	public void setLink(LinkDTO link) {
		this.link = link;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}
}
