/*
 * Pairs a media type name with an icon string; both start empty, and the icon can be set but not
 * read here.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MediaTypeDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String name="";
	private String icon="";
	
	public MediaTypeDTO (){}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
