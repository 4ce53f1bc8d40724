package com.drabezo.util.test.sms;

import com.drabezo.base.DTOBase;

import java.sql.Timestamp;

public class SMSDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String ownerCode="";
	private String cpNumber="";
	private String message="";
	private int priority=0;
	private int groupNum=0;
	private String status="";
	/**
	 * Stays null until set, like MessageSMSReceivedDTO.
	 */
	private Timestamp receivedTimestamp = null;
	
	public SMSDTO (){}
	
	/**
	 * Copy used for the split parts of a long SMS. Keeps id and status, so updating the copies
	 * by id updates the original row.
	 */
	public SMSDTO getSMS(){
		SMSDTO sms = new SMSDTO();
		sms.setId(super.getId());
		sms.setCode(super.getCode());
		sms.setOwnerCode(this.ownerCode);
		sms.setCpNumber(this.cpNumber);
		sms.setMessage(this.message);
		sms.setPriority(this.priority);
		sms.setGroupNum(this.groupNum);
		sms.setStatus(this.status);
		sms.setAddedTimestamp(super.getAddedTimestamp());
		sms.setReceivedTimestamp(this.receivedTimestamp);
		return sms;
	}
	
	/**
	 * Prints the sender, receipt time and text to the console and returns the same line.
	 */
	public String getInfo(){
		String info = "From: " + this.cpNumber + " Received: " + this.receivedTimestamp + " Message: " + this.message;
		System.out.println(info);
		return info;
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

	public void setReceivedTimestamp(Timestamp receivedTimestamp) {
		this.receivedTimestamp = receivedTimestamp;
	}
}
