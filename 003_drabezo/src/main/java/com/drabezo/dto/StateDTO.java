/*
 * Holds a state's name, which starts empty and has a setter but no getter here.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class StateDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String name="";
	
	public StateDTO (){}

	public void setName(String name) {
		this.name = name;
	}
}
