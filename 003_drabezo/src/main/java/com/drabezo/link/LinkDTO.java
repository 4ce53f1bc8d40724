/*
 * Carries one link record between LinkDAO, the LinkActionAjax screens and the session. It also
 * holds the session keys, purpose codes and display-type constants those classes share. Besides
 * plain accessors it offers two copy methods and helpers that read the dotted linkGroup string to
 * place a link in a menu. getClassName takes the last part of classForName.
 */
package com.drabezo.link;

import com.drabezo.base.DTOBase;

public class LinkDTO extends DTOBase
{
    private static final long serialVersionUID = 1L;
    //Session and page constants
    public static final String SESSION_LINK = "SESSION_LINK";
    public static final String SESSION_LINK_LIST = "SESSION_LINK_LIST";
    public static final String SESSION_LINK_DATA_TABLE = "SESSION_LINK_DATA_TABLE";
    public static final String PAGE_CONTENT = "PAGE_CONTENT";
    public static final String PAGE_SUBCONTENT = "PAGE_SUBCONTENT";
    public static final String GUEST_HOME = "GH";
    public static final String GUEST_REGISTER = "REG";
    public static final String USER_HOME = "UH";
    public static final String GUEST_HOME_LOGIN = "GHL";
    public static final String USER_HOME_LOGOUT = "UHL";
    public static final String USER_PROFILE = "UP";
    //Action constants
    public static final String ACTION_SEARCH_BY_CLASSFORNAME = "ACTION_SEARCH_BY_CLASSFORNAME";
    //Purpose constants
    public static final String PURPOSE_NON_AUD = "NON-AUD";
    public static final String PURPOSE_ADD = "ADD";
    public static final String PURPOSE_UPDATE = "UPDATE";
    public static final String PURPOSE_DELETE = "DELETE";
    /**
     * Order matters: LinkActionAjax maps the i-th ~-separated flag of txtPurposes to the i-th
     * entry here, so position 0 is ADD, 1 is UPDATE and 2 is DELETE.
     */
    public static final String[] PURPOSE_ARR = { PURPOSE_ADD, PURPOSE_UPDATE, PURPOSE_DELETE };
	// display types
	public static final String DISPLAY_TYPE_TEXT_ONLY = "DISPLAY_TYPE_TEXT_ONLY";

	public static final String DISPLAY_TYPE_IMAGE_ONLY = "DISPLAY_TYPE_IMAGE_ONLY";

	public static final String DISPLAY_TYPE_BOTH_IMAGE_AND_TEXT = "DISPLAY_TYPE_BOTH_IMAGE_AND_TEXT";
	public static final String SESSION_PAGINATION_LINK_LIST = "SESSION_PAGINATION_LINK_LIST";
    //Variable declaration begin
    private String classForName;
    private String page;    
    private String label;
    private String description;
    private String icon;
    private boolean isUser;
    private String purposes;
    //Other variable
    private int seq;
	// base
	private String linkGroup = "";

	private boolean isMainLink = false;

	private double linkGroupSequence = 0;

	private String imgSource = "";

	// type
	private String displayType = LinkDTO.DISPLAY_TYPE_TEXT_ONLY;

	// help
	private String helpPage = "";

	private boolean isTileMainMenu = false;
    //Variable declaration end
    
    public LinkDTO()
    {
        // Every string field starts as an empty string rather than null, so the StringUtil.isEmpty
        // checks in validation see empty values on a new DTO.
        this.classForName = "";
        this.page = "";
        this.label = "";
        this.description = "";
        this.icon = "";
        this.isUser = false;
        this.purposes = "";
        this.seq = 0;
    }
    
    public LinkDTO getLink()
    {
        // Returns a new LinkDTO with every field copied except seq, which stays 0. LinkActionAjax
        // uses it so that form edits go to a copy instead of the listed record.
        LinkDTO link = new LinkDTO();
        
        link.setId(super.getId());
        link.setCode(super.getCode());
        link.setClassForName(this.classForName);
        link.setPage(this.page);
        link.setLabel(this.label);
        link.setDescription(this.description);
        link.setIcon(this.icon);
        link.setUser(this.isUser);
        link.setPurposes(this.purposes);
        link.setLinkGroup(this.linkGroup);
        link.setMainLink(this.isMainLink);
        link.setLinkGroupSequence(this.linkGroupSequence);
        link.setImgSource(this.imgSource);
        link.setDisplayType(this.displayType);
        link.setHelpPage(this.helpPage);
        link.setTileMainMenu(this.isTileMainMenu);
        
        return link;
    }

	/**
	 * Returns a LinkDTO object.
	 * 
	 * @return Link
	 */
	public LinkDTO getLinkDTO() {
		// Unlike getLink, this copy skips icon, isUser, purposes and seq, which keep their
		// constructor defaults.
		LinkDTO link = new LinkDTO();

		// base
		link.setId(super.getId());
		link.setCode(super.getCode());
		link.setLinkGroup(linkGroup);
		link.setMainLink(isMainLink);
		link.setLinkGroupSequence(linkGroupSequence);
		// non-base
		link.setLabel(label);
		link.setDescription(description);
		link.setPage(page);
		link.setClassForName(classForName);
		link.setImgSource(imgSource);

		// type
		link.setDisplayType(displayType);

		// custom
		link.setHelpPage(helpPage);
		link.setTileMainMenu(isTileMainMenu);

		return link;
	}
    
    @Override
    public String toString()
    {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("id: " + this.getId());
        strBuff.append("\ncode: " + super.getCode());
        strBuff.append("\nclassForName: " + this.classForName);
        strBuff.append("\npage: " + this.page);
        strBuff.append("\nlabel: " + this.label);
        strBuff.append("\ndescription: " + this.description);
        strBuff.append("\nicon: " + this.icon);
        strBuff.append("\nisUser: " + this.isUser);
        strBuff.append("\nPurposes: " + this.purposes);
		strBuff.append("\nlinkGroup: " + linkGroup);
		strBuff.append("\nisMainLink: " + isMainLink);
		strBuff.append("\nlinkGroupSequence: " + linkGroupSequence);
		strBuff.append("\nimgSource: " + imgSource);
		strBuff.append("\ndisplayType: " + displayType);
		strBuff.append("\nhelp page: " + helpPage);
		strBuff.append("\nisTileMainMenu: " + isTileMainMenu);
        
        return strBuff.toString();
    }
    
    public String getPageId()
    {
    	// Prefixes the code; e.g. code 001 gives divPage001.
    	return ("divPage" + super.getCode());
    }

	public String getMainGroup() {
		// Returns the part before the first dot; e.g. 3.2 gives 3, and an empty group gives an
		// empty string.
		return this.linkGroup.split("\\.")[0];
	}

	public boolean isGroupMainLink() {
		// True only when the link is flagged main and the group has exactly two dot-separated
		// parts, e.g. 3.0 or 3.2. String.split drops trailing empty parts, so 3. counts as one
		// part.
		if (isMainLink && linkGroup.split("\\.").length == 2) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isMainMenu() {
		// A group main link whose second part is 0, e.g. 3.0, is a main menu. isSubMenu is its
		// exact complement among group main links, so 3.2 is a sub menu.
		if (this.isGroupMainLink() && linkGroup.split("\\.")[1].equalsIgnoreCase("0")) {
			return true;
		} else {
			return false;
		}
	}

	public String getSubGroup() {
		String[] linkGroupArr = linkGroup.split("\\.");
		// A one-character first part is returned alone, e.g. 3.2 gives 3; otherwise the first two
		// parts are joined, e.g. 12.4 gives 124.
		if (linkGroupArr[0].length() == 1) {
			return linkGroupArr[0].trim();
		} else {
			return linkGroupArr[0].trim() + linkGroupArr[1].trim();
		}
	}

	public boolean isSubMenu() {
		if (this.isGroupMainLink() && !linkGroup.split("\\.")[1].equalsIgnoreCase("0")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Is this a default link?
	 * 
	 * @return boolean
	 */
	public boolean isDefault() {
		// Checks the decimal form of the id, so ids 9, 95 and 912 count as default and 19 does
		// not.
		if (String.valueOf(super.getId()).startsWith("9")) {
			return true;
		}

		return false;
	}

	public String getClassName() {
		// Dots are swapped for ~ before splitting because split takes a regular expression in
		// which a bare dot matches any character. For example, com.drabezo.link.LinkAction gives
		// LinkAction, and any ~ already in the value also splits.
		String[] strArr = classForName.replace(".", "~").split("~");
		return strArr[strArr.length - 1];
	}

    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
    
    public String getClassForName() {
        return classForName;
    }
    
    public void setClassForName(String classForName) {
        this.classForName = classForName;
    }

    public String getIcon() {
        return icon;
    }
    
    public void setIcon(String icon) {
        this.icon = icon;
    }
    
    public boolean isUser() {
        return isUser;
    }
    
    public void setUser(boolean isUser) {
        this.isUser = isUser;
    }

    public String getPurposes() {
        return purposes;
    }
    
    public void setPurposes(String purposes) {
        this.purposes = purposes;
    }

    public int getSeq() {
        return seq;
    }
    
    public void setSeq(int seq) {
        this.seq = seq;
    }

	public String getImgSource() {
		return imgSource;
	}

	public void setImgSource(String imgSource) {
		this.imgSource = imgSource;
	}

	public String getDisplayType() {
		return displayType;
	}

	public void setDisplayType(String displayType) {
		this.displayType = displayType;
	}

	public boolean isMainLink() {
		return isMainLink;
	}

	public void setMainLink(boolean isMainLink) {
		this.isMainLink = isMainLink;
	}

	public String getHelpPage() {
		return helpPage;
	}

	public void setHelpPage(String helpPage) {
		this.helpPage = helpPage;
	}

	public double getLinkGroupSequence() {
		return linkGroupSequence;
	}

	public void setLinkGroupSequence(double linkGroupSequence) {
		this.linkGroupSequence = linkGroupSequence;
	}

	public boolean isTileMainMenu() {
		return isTileMainMenu;
	}

	public void setTileMainMenu(boolean isTileMainMenu) {
		this.isTileMainMenu = isTileMainMenu;
	}

	public String getLinkGroup() {
		return linkGroup;
	}

	public void setLinkGroup(String linkGroup) {
		this.linkGroup = linkGroup;
	}
}
