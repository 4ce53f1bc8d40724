/*
 * Joins one link and one user with a purpose string. It also holds the session keys and action
 * names used by the link-user pages. link and user start as empty objects, so DAO and action code
 * can set their codes directly, for example through getLink().setCode(...).
 */
package com.drabezo.linkuser;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDTO;

public class LinkUserDTO extends DTOBase
{
	private static final long serialVersionUID = 1L;

	public static final String SESSION_LINK_USER = "SESSION_LINK_USER";
	public static final String SESSION_LINK_USER_LIST = "SESSION_LINK_USER_LIST";
	public static final String SESSION_LINK_USER_DATA_TABLE = "SESSION_LINK_USER_DATA_TABLE";

	// DATA ACTION
	public static final String PURPOSE_ADD = "ADD";
	public static final String PURPOSE_UPDATE = "UPDATE";
	public static final String PURPOSE_DELETE = "DELETE";

	public static final String ACTION_SEARCH_USER = "SEARCH_USER";
	public static final String ACTION_UPDATE_LINK = "UPDATE_LINK";

	private LinkDTO link = new LinkDTO();
	private UserDTO user = new UserDTO();
	private String purpose = "";

	/**
	 * Builds a new DTO with the same id and purpose. The link and user objects are shared with
	 * this one, not copied.
	 */
	public LinkUserDTO getLinkUser()
	{
		LinkUserDTO linkUser = new LinkUserDTO();

		linkUser.setId(super.getId());
		linkUser.setLink(link);
		linkUser.setUser(user);
		linkUser.setPurpose(purpose);

		return linkUser;
	}

	public LinkDTO getLink()
	{
		return link;
	}

	public void setLink(LinkDTO link)
	{
		this.link = link;
	}

	public UserDTO getUser()
	{
		return user;
	}

	public void setUser(UserDTO user)
	{
		this.user = user;
	}

	public String getPurpose()
	{
		return purpose;
	}

	public void setPurpose(String purpose)
	{
		this.purpose = purpose;
	}
}
