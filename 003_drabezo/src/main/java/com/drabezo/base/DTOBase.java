/*
 * Common data object holding a numeric id, a string code, audit fields, an active time window,
 * display text and a UI record status. Actions and DataTable pick records by id or code and mark
 * the chosen one with RECORD_STATUS_SELECTED. The insert and update helpers fill audit timestamps
 * from DateTimeUtil, and isActive tests the current time against the window.
 */
package com.drabezo.base;

import com.drabezo.util.DateTimeUtil;

import java.io.Serializable;
import java.sql.Timestamp;

public class DTOBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * isTBA tests for a code equal to this value, ignoring case.
	 */
	public static final String CODE_TBA = "TBA";
	public static final String RECORD_STATUS_SELECTED = "RECORD_STATUS_SELECTED";
	public static final String RECORD_STATUS_FOR_ADDITION = "RECORD_STATUS_FOR_ADDITION";
	public static final String RECORD_STATUS_FOR_UPDATE = "RECORD_STATUS_FOR_UPDATE";
	
	private int id = 0;
	private String code = "";
	private String addedBy = "";
	private Timestamp addedTimestamp = null;
	private String updatedBy = "";
	private Timestamp updatedTimestamp = null;
	private String ownerUserGroupCode = "";
	
	/**
	 * Default active window, which isActive uses unless other bounds are set.
	 */
	private Timestamp activeStartTimestamp = Timestamp.valueOf("2000-01-01 00:00:00");
	private Timestamp activeEndTimestamp = Timestamp.valueOf("2030-12-31 11:59:00");
	
	/**
	 * Both the DisplayStr and the DisplayText accessors read and write this one field.
	 */
	private String displayStr = "";
	private String[] displayList = null;
	
	/**
	 * Holds either empty or one of the RECORD_STATUS constants; the action code compares it
	 * ignoring case.
	 */
	private String recordStatus = "";
	private boolean isVisible = true; // UI Variable

	/**
	 * Copies addedBy into updatedBy, so addedBy must be set first; the update fields start out
	 * equal to the insert ones.
	 */
	public void setBaseDataOnInsert() {
		addedTimestamp = DateTimeUtil.getCurrentTimestamp();
		updatedTimestamp = addedTimestamp;
		updatedBy = addedBy;
	}
	
	/**
	 * Works like the method above, but with a timestamp supplied by the caller.
	 */
	public void setBaseDataOnInsert(Timestamp addedTimestamp) {
		this.addedTimestamp = addedTimestamp;
		updatedTimestamp = addedTimestamp;
		updatedBy = addedBy;
	}
	
	/**
	 * Only the timestamp changes; updatedBy is left to the caller.
	 */
	public void setBaseDataOnUpdate() {
		updatedTimestamp = DateTimeUtil.getCurrentTimestamp();
	}
	
	public boolean isTBA() {
		boolean isTBA = false;
		// Needs a non-null code; the default is "".
		if(code.equalsIgnoreCase(CODE_TBA)) {
			isTBA = true;
		}
		return isTBA;
	}
	
	public boolean isActive() {
		
		// Returns true when the current time lies in the window, as DateTimeUtil.isDateTimeWithin
		// judges it.
		return DateTimeUtil.isDateTimeWithin(
				DateTimeUtil.getCurrentTimestamp(),
				activeStartTimestamp,
				activeEndTimestamp);
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getAddedTimestamp() {
		return addedTimestamp;
	}

	public void setAddedTimestamp(Timestamp addedTimestamp) {
		this.addedTimestamp = addedTimestamp;
	}
	
	public Timestamp getUpdatedTimestamp() {
		return updatedTimestamp;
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
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAddedBy() {
		return addedBy;
	}

	public void setAddedBy(String addedBy) {
		this.addedBy = addedBy;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	public Timestamp getActiveStartTimestamp() {
		return activeStartTimestamp;
	}

	public void setActiveStartTimestamp(Timestamp activeStartTimestamp) {
		this.activeStartTimestamp = activeStartTimestamp;
	}

	public Timestamp getActiveEndTimestamp() {
		return activeEndTimestamp;
	}

	public void setActiveEndTimestamp(Timestamp activeEndTimestamp) {
		this.activeEndTimestamp = activeEndTimestamp;
	}

	public String getDisplayStr() {
		return displayStr;
	}

	public void setDisplayStr(String displayStr) {
		this.displayStr = displayStr;
	}

	public String getDisplayText() {
		return displayStr;
	}

	public void setDisplayText(String displayText) {
		this.displayStr = displayText;
	}

	public String[] getDisplayList() {
		return displayList;
	}

	public void setDisplayList(String[] displayList) {
		this.displayList = displayList;
	}

	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * Sets an end timestamp and prints whether the object is active now.
	 */
	public static void main(String[] args) {

		DTOBase dto = new DTOBase();
		
		dto.setActiveEndTimestamp(Timestamp.valueOf("2018-12-31 12:00:00"));
		
		System.out.println(dto.isActive());
	}

}
