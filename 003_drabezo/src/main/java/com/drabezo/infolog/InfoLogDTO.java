/*
 * Holds one logged instruction: its kind, the SQL text, before and after images and a status. It
 * also defines session key names and the kind and status values. New objects default to the DB
 * kind, with empty strings in the other fields.
 */
package com.drabezo.infolog;

import com.drabezo.base.DTOBase;

public class InfoLogDTO extends DTOBase {

	private static final long serialVersionUID = 1L;

	public final static String SESSION_INSTRUCTIONLOG           = "SESSION_INSTRUCTIONLOG";
	public final static String SESSION_INSTRUCTIONLOG_LIST      = "SESSION_INSTRUCTIONLOG_LIST";
	public final static String SESSION_INSTRUCTIONLOG_DATA_TABLE= "SESSION_INSTRUCTIONLOG_DATA_TABLE";

	public final static String TYPE_DB          = "DB";
	public final static String TYPE_FILE        = "FILE";
	/**
	 * These are status values for an entry. InfoLogDAO writes new entries with an empty status,
	 * and executeUpdateInfoLogListStatus can change it later.
	 */
	public final static String STATUS_SENT      = "SENT";
	public final static String STATUS_RECEIVED  = "RECEIVED";
	public final static String STATUS_EXECUTED  = "EXECUTED";

	private String type         = TYPE_DB;
	private String instruction  = "";
	private String imageBefore     = "";
	private String imageAfter     = "";
	private String status          = "";

	/**
	 * The copy carries the id and the five log fields, but not the audit fields that
	 * InfoLogDAO.rsToObj reads.
	 */
	public InfoLogDTO getInfoLog() {

		InfoLogDTO newObj = new InfoLogDTO();

		newObj.setId(super.getId());

		newObj.setType(type);
		newObj.setInstruction(instruction);
		newObj.setImageBefore(imageBefore);
		newObj.setImageAfter(imageAfter);
		newObj.setStatus(status);

		return newObj;

	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public String getImageBefore() {
		return imageBefore;
	}

	public void setImageBefore(String imageBefore) {
		this.imageBefore = imageBefore;
	}

	public String getImageAfter() {
		return imageAfter;
	}

	public void setImageAfter(String imageAfter) {
		this.imageAfter = imageAfter;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
