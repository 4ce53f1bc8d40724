/*
 * Holds one face-log access record: the user code, the access code and its type, on top of the id
 * kept by DTOBase.
 */
package com.drabezo.facelogaccess;

import com.drabezo.base.DTOBase;

public class FaceLogAccessDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	/**
	 * These are the values for accessType, and all three string fields start empty rather than
	 * null.
	 */
	public static final String ACCESS_TYPE_QRCODE = "QR CODE";
	public static final String ACCESS_TYPE_RFID   = "RFID";

	private String userCode     = "";
	private String accessCode   = "";
	private String accessType   = "";
	
	/**
	 * Builds a separate object with the id and the three access fields only, so audit fields from
	 * DTOBase are not set on the copy.
	 */
	public FaceLogAccessDTO getFaceLogAccess() {

		FaceLogAccessDTO newObj = new FaceLogAccessDTO();

		newObj.setId(super.getId());
		newObj.setUserCode(userCode);
		newObj.setAccessCode(accessCode);
		newObj.setAccessType(accessType);

		return newObj;

	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAccessCode() {
		return accessCode;
	}

	public void setAccessCode(String accessCode) {
		this.accessCode = accessCode;
	}

	public String getAccessType() {
		return accessType;
	}

	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}

}
