/*
 * Records one incoming SMS: when it arrived, the sender's number, the text, and a status string
 * from the RECEIVED, PROCESSING and REPLIED constants. getMessageSMSReceived copies id, the added
 * timestamp and these fields into a new instance and leaves code unset.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

import java.sql.Timestamp;

public class MessageSMSReceivedDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	public static final String STATUS_RECEIVED="RECEIVED";
	public static final String STATUS_PROCESSING="PROCESSING";
	public static final String STATUS_REPLIED="REPLIED";
	
	/**
	 * This stays null until set, so readers must handle a message with no received time.
	 */
	private Timestamp receivedTimestamp = null;
	private String cpNumber="";
	private String message="";
	/**
	 * This is the same value as STATUS_RECEIVED, so a new message starts in the received state.
	 */
	private String status="RECEIVED";
	
	public MessageSMSReceivedDTO (){}
	
	public MessageSMSReceivedDTO getMessageSMSReceived(){
		MessageSMSReceivedDTO messageSMSReceived = new MessageSMSReceivedDTO ();
	
	messageSMSReceived.setId(super.getId());
	messageSMSReceived.setReceivedTimestamp(this.receivedTimestamp);
	messageSMSReceived.setCpNumber(this.cpNumber);
	messageSMSReceived.setMessage(this.message);
	// The DTOBase added timestamp is carried over here, unlike the code, which stays at its
	// default on the copy.
	messageSMSReceived.setAddedTimestamp(super.getAddedTimestamp());
	messageSMSReceived.setStatus(this.status);
		
		return messageSMSReceived;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Timestamp getReceivedTimestamp() {
		return receivedTimestamp;
	}

	public void setReceivedTimestamp(Timestamp receivedTimestamp) {
		this.receivedTimestamp = receivedTimestamp;
	}

}
