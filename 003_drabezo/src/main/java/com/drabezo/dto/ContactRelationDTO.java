/*
 * Holds a contact relation's name on top of DTOBase's id and code, with session key constants and
 * a copy method that builds a new instance from those three values.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

/**
 * <code>DTOBase.id</code> = the unique identity, 
 * <code>DTOBase.code</code> = Code, 
 * <code>name</code> = Contact Relation Name.
 */
public class ContactRelationDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	public static final String SESSION_CONTACT_RELATION="SESSION_CONTACT_RELATION";
	public static final String SESSION_CONTACT_RELATION_LIST="cSESSION_CONTACT_RELATION_LIST";
	public static final String SESSION_CONTACT_RELATION_DATA_TABLE="SESSION_CONTACT_RELATION_DATA_TABLE";
	
	private String name="";

	public ContactRelationDTO (){}
	
	/**
	 * Builds a fresh instance on each call with only id, code and name set, so other DTOBase
	 * fields such as the added timestamp keep their defaults on the copy.
	 */
	public ContactRelationDTO getContactRelation(){
		ContactRelationDTO contactRelation = new ContactRelationDTO ();
		
	contactRelation.setId(super.getId());
	contactRelation.setCode(super.getCode());
	contactRelation.setName(this.name);
		
		return contactRelation;
	}
		
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
