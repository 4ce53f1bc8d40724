/*
 * Holds the data for one navigation link (group position, label, target page, class name, image,
 * display mode and help page) and works out menu structure from the dot-separated linkGroup
 * string. The group helpers split linkGroup on "." and read its first and second segments, so they
 * all depend on that string's shape. isMainMenu and isSubMenu both build on isGroupMainLink.
 * getLinkDTO returns a field-by-field copy, and toString returns a multi-line dump of every field.
 */
package com.drabezo.dto;

import com.drabezo.DTOBase;

/**
 * Object that carries link data.
 */
public class LinkDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/*
	 * Static types
	 */
	// display types
	public static final String DISPLAY_TYPE_TEXT_ONLY = "DISPLAY_TYPE_TEXT_ONLY";

	public static final String DISPLAY_TYPE_IMAGE_ONLY = "DISPLAY_TYPE_IMAGE_ONLY";

	public static final String DISPLAY_TYPE_BOTH_IMAGE_AND_TEXT = "DISPLAY_TYPE_BOTH_IMAGE_AND_TEXT";

	/*
	 * Object variables
	 */
	// base
	private String linkGroup = "";

	private boolean isMainLink = false;

	/**
	 * Defaults to 0. It is stored and copied but not read by the group helpers below.
	 */
	private double linkGroupSequence = 0;

	// non-base
	private String label = "";

	private String description = "";

	private String page = "";

	private String classForName = "";

	private String imgSource = "";

	// type
	private String displayType = LinkDTO.DISPLAY_TYPE_TEXT_ONLY;

	// help
	private String helpPage = "";

	private boolean isTileMainMenu = false;

	/*
	 * Aux variables
	 */
	public static final String SESSION_LINK = "SESSION_LINK";// object
																// identifier
	public static final String SESSION_LINK_LIST = "SESSION_LINK_LIST";// list
																		// identifier
	public static final String SESSION_PAGINATION_LINK_LIST = "SESSION_PAGINATION_LINK_LIST";

	/*
	 * Support functions
	 */
	public LinkDTO() {
	}

	/**
	 * Returns a LinkDTO object.
	 * 
	 * @return Link
	 */
	public LinkDTO getLinkDTO() {
		// Builds a new instance field by field, taking id and code from the base class getters.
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
	public String toString() {
		// Writes one "name: value" pair per line, in the same order as the copy in getLinkDTO.
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("id: " + this.getId());
		strBuff.append("\ncode: " + super.getCode());
		strBuff.append("\nlinkGroup: " + linkGroup);
		strBuff.append("\nisMainLink: " + isMainLink);
		strBuff.append("\nlinkGroupSequence: " + linkGroupSequence);
		strBuff.append("\nlabel: " + label);
		strBuff.append("\ndescription: " + description);
		strBuff.append("\npage: " + page);
		strBuff.append("\nclassForName: " + classForName);
		strBuff.append("\nimgSource: " + imgSource);
		strBuff.append("\ndisplayType: " + displayType);
		strBuff.append("\nhelp page: " + helpPage);
		strBuff.append("\nisTileMainMenu: " + isTileMainMenu);
		return strBuff.toString();
	}

	public String getMainGroup() {
		// "3.2" gives "3". A group with no dot comes back whole, and an empty group gives "".
		return this.linkGroup.split("\\.")[0];
	}

	public boolean isGroupMainLink() {
		// String.split drops trailing empty strings, so "3." has one segment and fails. "3.0"
		// passes and "3.0.1" fails.
		if (isMainLink && linkGroup.split("\\.").length == 2) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isMainMenu() {
		// isGroupMainLink runs first and ensures a second segment exists before index 1 is read.
		// For example, "3.0" is a main menu.
		if (this.isGroupMainLink() && linkGroup.split("\\.")[1].equalsIgnoreCase("0")) {
			return true;
		} else {
			return false;
		}
	}

	public String getSubGroup() {
		String[] linkGroupArr = linkGroup.split("\\.");
		// "3.2" gives "3" and "12.4" gives "124". The length is checked before trimming, so " 3"
		// counts as two characters. When the first segment is longer than one character, linkGroup
		// must contain a dot, or reading index 1 throws ArrayIndexOutOfBoundsException.
		if (linkGroupArr[0].length() == 1) {
			return linkGroupArr[0].trim();
		} else {
			return linkGroupArr[0].trim() + linkGroupArr[1].trim();
		}
	}

	public boolean isSubMenu() {
		// The opposite of isMainMenu for group main links: "3.2" is a submenu, while "3.0" is not.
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
		// Tests the id's decimal text, not its numeric value. So 9 and 905 count as defaults, but
		// 59 does not.
		if (String.valueOf(super.getId()).startsWith("9")) {
			return true;
		}

		return false;
	}

	public String getClassName() {
		// Dots become "~" before splitting, and only the last segment is kept. For example,
		// "com.x.LinkAction" gives "LinkAction", and a name with no dot comes back whole.
		String[] strArr = classForName.replace(".", "~").split("~");
		return strArr[strArr.length - 1];
	}

	/*
	 * Accessors and Mutators
	 */
	public String getClassForName() {
		return classForName;
	}

	public void setClassForName(String classForName) {
		this.classForName = classForName;
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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
