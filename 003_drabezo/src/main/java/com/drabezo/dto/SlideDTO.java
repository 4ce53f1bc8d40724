/*
 * Holds a slide's action, label, title and content strings; all start empty, and this class only
 * sets them, with no getters of its own.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class SlideDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String action="";
	private String label="";
	private String title="";
	private String content="";
	
	public SlideDTO (){}

	public void setAction(String action) {
		this.action = action;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
