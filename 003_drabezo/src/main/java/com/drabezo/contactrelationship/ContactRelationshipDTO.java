/*
 * Carries a contact relationship's name on top of the base DTO data and can produce a copy of
 * itself.
 */
package com.drabezo.contactrelationship;

import com.drabezo.base.DTOBase;

public class ContactRelationshipDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	private String name = "";

	/**
	 * The copy is a new instance holding only this object's id and name.
	 */
	public ContactRelationshipDTO getContactRelationship() {
		ContactRelationshipDTO contactRelationship = new ContactRelationshipDTO();
		contactRelationship.setId(super.getId());
		contactRelationship.setName(name);

		return contactRelationship;
	}

	//=================================
	// Setters and Getters
	//=================================
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}
