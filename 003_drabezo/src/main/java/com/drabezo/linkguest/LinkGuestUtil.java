/*
 * Looks up a link by code in a guest link list, comparing codes case-insensitively. It returns the
 * first match, or null when no code matches.
 */
package com.drabezo.linkguest;

import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;

import java.io.Serializable;
import java.util.List;

public class LinkGuestUtil implements Serializable
{
	private static final long serialVersionUID = 1L;

	private static LinkDTO getLinkGuest(List<DTOBase> linkGuestList, String linkCode)
	{
		for (DTOBase linkObj : linkGuestList)
		{
			LinkDTO link = (LinkDTO) linkObj;

			if (link.getCode().equalsIgnoreCase(linkCode))
				return link;
		}

		return null;
	}
}
