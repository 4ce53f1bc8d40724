/*
 * Carries a user code and a cp number, both starting empty, on top of DTOBase.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class UpdateKeyDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	private String userCode = "";
	private String cpNumber = "";

	/**
	 * Copies only the base id plus both fields into a new instance; the base code is not set on
	 * the copy.
	 */
	public UpdateKeyDTO getUpdateKey() {
		UpdateKeyDTO updateKey = new UpdateKeyDTO();
		updateKey.setId(super.getId());
		updateKey.setUserCode(userCode);
		updateKey.setCpNumber(cpNumber);
		return updateKey;
	}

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
