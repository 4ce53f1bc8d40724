package com.drabezo.dto;

import com.drabezo.DTOBase;

/**
 * Object that carries religion data.
 */
public class ReligionDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	  
	  /*
	   * Object variables
	   */
	  // base
	  private String name = "";
	  
	  /*
	   * Aux variables
	   */
	  public static final String SESSION_RELIGION = "SESSION_RELIGION";// object identifier
	  public static final String SESSION_RELIGION_LIST = "SESSION_RELIGION_LIST";// list identifier
	  public static final String SESSION_PAGINATION_RELIGION_LIST = "SESSION_PAGINATION_RELIGION_LIST";
	  
	  /*
	   * Support functions
	   */
	  public ReligionDTO() {
	  }

	  /**
	   * Only id, code and name are carried over.
	   */
	  public ReligionDTO getReligion() {
		  ReligionDTO religion = new ReligionDTO();
		  
		  religion.setId(super.getId());
		  religion.setCode(super.getCode());
		  religion.setName(this.name);
		  // Display text comes from the name, so the copy shows the name even if this instance's
		  // display text differs.
		  religion.setDisplayText(religion.getName());
		  
		  return religion;
	  }

	  /*
	   * Accessors and Mutators
	   */
	  public String getName() {
		  return name;
	  }

	  public void setName(String name) {
		  this.name = name;
	  }
}
