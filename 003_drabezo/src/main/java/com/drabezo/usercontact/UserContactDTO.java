/*
 * Stores one contact entry of a user: the contact's name, its relationship to the user, the kind
 * of contact and its value, remarks, a verification time and an active flag. userCode ties the
 * entry to its user.
 */
package com.drabezo.usercontact;

import com.drabezo.base.DTOBase;

import java.sql.Timestamp;

public class UserContactDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	/**
	 * userCode is a plain string reference; nothing here checks that the user exists.
	 */
	private String userCode="";
	private String contactName="";
	private String contactRelationship="";
	/**
	 * e.g. "EMAIL" or "FACEBOOK" (UserContactUtil).
	 */
	private String contactType="";
	private String contact="";
	private String remarks="";
	/**
	 * The verification time stays null until set and can only be written through this class.
	 */
	private Timestamp verifiedTimestamp=null;
	/**
	 * Stored flag (is_active), not the DTOBase active window. New contacts start active, like UserDTO.
	 */
	private boolean isActive=true;
	
	public UserContactDTO (){}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactRelationship() {
		return contactRelationship;
	}

	public void setContactRelationship(String contactRelationship) {
		this.contactRelationship = contactRelationship;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setVerifiedTimestamp(Timestamp verifiedTimestamp) {
		this.verifiedTimestamp = verifiedTimestamp;
	}

	/**
	 * Overrides the DTOBase method, so callers holding a DTOBase get this field.
	 */
	@Override
	public boolean isActive() {
		// Returns only the stored flag; nothing in this method consults other fields.
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}
}
