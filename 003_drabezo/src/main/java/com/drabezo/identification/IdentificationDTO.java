/*
 * Carries one identification record: the code from DTOBase plus a type and free-text details. It
 * also defines one type value and two session key names.
 */
package com.drabezo.identification;

import com.drabezo.base.DTOBase;

public class IdentificationDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	public static final String SESSION_IDENTIFICATION = "SESSION_IDENTIFICATION";
	public static final String SESSION_IDENTIFICATION_LIST = "SESSION_IDENTIFICATION_LIST";

	public static final String TYPE_FACEKEEPER_ID     = "FACEKEEPER ID";

	private String type     = "";
	private String details  = "";

	/**
	 * The copy holds id, code, type and details only, so audit fields are not carried over.
	 */
	public IdentificationDTO getIdentification() {

		IdentificationDTO newObj = new IdentificationDTO();

		newObj.setId(super.getId());
		newObj.setCode(super.getCode());
		newObj.setType(type);
		newObj.setDetails(details);

		return newObj;

	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

}
