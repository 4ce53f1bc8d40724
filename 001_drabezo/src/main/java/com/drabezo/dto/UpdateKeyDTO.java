package com.drabezo.dto;

import com.drabezo.DTOBase;

/**
 * Object that carries update key data.
 */
public class UpdateKeyDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	  
	  /*
	   * Object variables
	   */
	  private String userCode = "";
	  private String cpNumber = "";
	  
	  /*
	   * Support functions
	   */
	  public UpdateKeyDTO() {
	  }

	  /**
	   * The copy carries only id, userCode and cpNumber. Its code is not set.
	   */
	  public UpdateKeyDTO getUpdateKey() {
		  UpdateKeyDTO updateKey = new UpdateKeyDTO();
		  
		  updateKey.setId(super.getId());
		  updateKey.setUserCode(this.userCode);
		  updateKey.setCpNumber(this.cpNumber);
		  
		  return updateKey;
	  }

	  /*
	   * Accessors and Mutators
	   */
	  public String getUserCode() {
		  return userCode;
	  }
	  
	  public void setUserCode(String userCode) {
		  this.userCode = userCode;
	  }

	  public String getCpNumber() {
		  return cpNumber;
	  }

	  public void setCpNumber(String cpNumber) {
		  this.cpNumber = cpNumber;
	  }
}
