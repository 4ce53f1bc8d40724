package com.drabezo.util.test.sms;

import com.drabezo.dto.MessageSMSDTO;

import java.sql.Timestamp;

/**
 * A queued or received SMS: the queue row of MessageSMSDTO plus the time it was received.
 */
public class SMSDTO extends MessageSMSDTO{
	private static final long serialVersionUID = 1L;
	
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
		sms.setOwnerCode(getOwnerCode());
		sms.setCpNumber(getCpNumber());
		sms.setMessage(getMessage());
		sms.setPriority(getPriority());
		sms.setGroupNum(getGroupNum());
		sms.setStatus(getStatus());
		sms.setAddedTimestamp(super.getAddedTimestamp());
		sms.setReceivedTimestamp(this.receivedTimestamp);
		return sms;
	}
	
	/**
	 * Prints the sender, receipt time and text to the console and returns the same line.
	 */
	public String getInfo(){
		String info = "From: " + getCpNumber() + " Received: " + this.receivedTimestamp + " Message: " + getMessage();
		System.out.println(info);
		return info;
	}

	public void setReceivedTimestamp(Timestamp receivedTimestamp) {
		this.receivedTimestamp = receivedTimestamp;
	}
}
