/*
 * Holds one Telegram message row with the same shape as MessageSMSDTO, a chat id taking the place
 * of the phone number; unlike that class it has no copy method.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MessageTelegramDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String ownerCode="";
	/**
	 * chatId is a String, so any id format is stored as given.
	 */
	private String chatId="";
	private String message="";
	/**
	 * priority and groupNum start at zero and status as an empty string until set.
	 */
	private int priority=0;
	private int groupNum=0;
	private String status="";
	
	public MessageTelegramDTO (){}
	
	public String getOwnerCode() {
		return ownerCode;
	}

	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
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
