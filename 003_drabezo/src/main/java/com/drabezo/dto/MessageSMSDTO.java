/*
 * Describes one outgoing SMS queue row: owner, phone number, text, priority, group number and
 * status, with id, code and added time from DTOBase. getMessageSMS builds a copy of those values
 * for splitting a long message.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MessageSMSDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String ownerCode="";
	private String cpNumber="";
	private String message="";
	/**
	 * priority and groupNum start at zero and are plain ints, so an unset value cannot be told
	 * apart from zero.
	 */
	private int priority=0;
	private int groupNum=0;
	private String status="";
	
	public MessageSMSDTO (){}
	
	/**
	 * Copy used for the split parts of a long SMS. Keeps id and status, so updating the copies
	 * by id updates the original row.
	 */
	public MessageSMSDTO getMessageSMS(){
		// The copy is a new object, so any DTOBase state not set below keeps a new instance's
		// defaults.
		MessageSMSDTO messageSMS = new MessageSMSDTO();
		messageSMS.setId(super.getId());
		messageSMS.setCode(super.getCode());
		messageSMS.setOwnerCode(this.ownerCode);
		messageSMS.setCpNumber(this.cpNumber);
		messageSMS.setMessage(this.message);
		messageSMS.setPriority(this.priority);
		messageSMS.setGroupNum(this.groupNum);
		messageSMS.setStatus(this.status);
		messageSMS.setAddedTimestamp(super.getAddedTimestamp());
		return messageSMS;
	}

	public String getOwnerCode() {
		return ownerCode;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public String getCpNumber() {
		return cpNumber;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getGroupNum() {
		return groupNum;
	}

	public void setGroupNum(int groupNum) {
		this.groupNum = groupNum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
