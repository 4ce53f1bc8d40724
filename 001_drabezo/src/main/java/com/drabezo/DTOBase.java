/*
 * Holds the shared audit fields for stored records: id, code, display text, who added or last
 * updated the record and when, and the owning user group. The setBaseDataOn methods fill the
 * timestamps before an insert or update.
 */
package com.drabezo;

import com.drabezo.util.DateTimeUtil;

import java.io.Serializable;
import java.sql.Timestamp;

public class DTOBase implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id = 0;
	private String code = "";

	private String displayText = "";
	private String addedBy = "";
	private Timestamp addedTimestamp = null;
	private String updatedBy = "";
	private Timestamp updatedTimestamp = null;
	private String ownerUserGroupCode = "";

	/**
	 * updatedBy copies addedBy, so addedBy must be set first. ActionBase.execute does this before
	 * executeAdd. Added and updated times share one value.
	 */
	public void setBaseDataOnInsert() {
		this.addedTimestamp = DateTimeUtil.getCurrentTimestamp();
		this.updatedTimestamp = this.addedTimestamp;
		this.updatedBy = this.addedBy;
	}

	/**
	 * Lets a caller give several records the same supplied timestamp instead of reading the clock
	 * for each.
	 */
	public void setBaseDataOnInsert(Timestamp timestamp) {
		this.addedTimestamp = timestamp;
		this.updatedTimestamp = timestamp;
		this.updatedBy = this.addedBy;
	}

	/**
	 * Only the time changes; updatedBy is left to the caller, as ActionBase.execute sets it.
	 */
	public void setBaseDataOnUpdate() {
		this.updatedTimestamp = DateTimeUtil.getCurrentTimestamp();
	}

	/**
	 * Case-insensitive: "TBA" and "tba" are both true, and the default empty code is false.
	 */
	public boolean isTBA() {
		boolean isTBA = false;
		if (this.code.equalsIgnoreCase("TBA")) {
			isTBA = true;
		}
		return isTBA;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getDisplayText() {
		return this.displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public Timestamp getAddedTimestamp() {
		return this.addedTimestamp;
	}

	public void setAddedTimestamp(Timestamp addedTimestamp) {
		this.addedTimestamp = addedTimestamp;
	}

	public Timestamp getUpdatedTimestamp() {
		return this.updatedTimestamp;
	}

	public void setUpdatedTimestamp(Timestamp updatedTimestamp) {
		this.updatedTimestamp = updatedTimestamp;
	}

	public String getOwnerUserGroupCode() {
		return this.ownerUserGroupCode;
	}

	public void setOwnerUserGroupCode(String ownerUserGroupCode) {
		this.ownerUserGroupCode = ownerUserGroupCode;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAddedBy() {
		return this.addedBy;
	}

	public void setAddedBy(String addedBy) {
		this.addedBy = addedBy;
	}

	public String getUpdatedBy() {
		return this.updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
}
