/*
 * Holds one user-facing notice, made of a class constant, parameter strings and a display time,
 * and turns them into a title and text on demand. constructMsg stores the class and derives
 * msgType: success for the SUCCESS and INFO classes, error for every other class. getMessage then
 * builds the text from msgParam and, as a side effect, sets msgTitle. Because of that, getMsgTitle
 * returns the title only after getMessage has run.
 */
package com.drabezo;

import java.io.Serializable;

public class Message implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Joins multiple ACTION_FAIL reasons as HTML line breaks.
	 */
	private String LINE_BREAK = "<br>";
	
	public static final String SESSION_MESSAGE					= "SESSION_MESSAGE";
	
	public static final String MSG_TYPE_SUCCESS						= "MSG_TYPE_SUCCESS";
	public static final String MSG_TYPE_ERROR						= "MSG_TYPE_ERROR";
		
	public static final String MSG_CLASS_EMPTY						= "MSG_CLASS_EMPTY";
	public static final String MSG_CLASS_INVALID				= "MSG_CLASS_INVALID";
	public static final String MSG_CLASS_EXIST					= "MSG_CLASS_EXIST";
	public static final String MSG_CLASS_MISMATCH			= "MSG_CLASS_MISMATCH";
	public static final String MSG_CLASS_ACTION_FAIL		= "MSG_CLASS_ACTION_FAIL";
	public static final String MSG_CLASS_TRANSACTION_FINISHED		= "MSG_CLASS_TRANSACTION_FINISHED";
	public static final String MSG_CLASS_SUCCESS				= "MSG_CLASS_SUCCESS";
	public static final String MSG_CLASS_INFO							= "MSG_CLASS_INFO";
	
	private String msgType	= Message.MSG_TYPE_SUCCESS;
	private String msgClass	= "";
	private String msgTitle	= "";
	private String[] msgParam	= null;
	/**
	 * Stays 0 unless the three-argument constructMsg or setMsgDisplayTime changes it.
	 */
	private int msgDisplayTime = 0;
	
	
	public Message()
	{
		
	}
	
	public boolean isMessageTypeSuccess()
	{
		if(msgType.equalsIgnoreCase(MSG_TYPE_SUCCESS)){ return true;}
		return false;
	}
	public String getMsgTitle() {
		return msgTitle;
	}
	public int getMsgDisplayTime() {
		return msgDisplayTime;
	}
	public void setMsgDisplayTime(int msgDisplayTime) {
		this.msgDisplayTime = msgDisplayTime;
	}
	public String[] getMsgParam() {
		return msgParam;
	}
	public void setMsgParam(String[] msg) {
		this.msgParam = msg;
	}
	public void setMsgParam(String msg) {
		this.msgParam = new String[]{msg};
	}

	/**
	 * Keeps whatever msgParam was set earlier, so getMessage reuses those parameters for this
	 * class.
	 */
	public void constructMsg(String msgClass)
	{
		this.msgClass = msgClass;
		setMessageType();
	}
	
	public void constructMsg(String msgClass, String msg)
	{
		this.msgClass = msgClass;
		this.msgParam = new String[]{msg};	//single message
		setMessageType();
	}
	
	public void constructMsg(String msgClass, String[] msgParam)
	{
		this.msgClass = msgClass;
		this.msgParam = msgParam;
		setMessageType();
	}
	
	//This is used for different Display Time Message
	public void constructMsg(String msgClass, String[] msgParam, int msgDisplayTime)
	{
		this.msgClass = msgClass;
		this.msgParam = msgParam;
		this.msgDisplayTime = msgDisplayTime;
		setMessageType();
	}
	
	/**
	 * SUCCESS, INFO, EMPTY, INVALID, EXIST and ACTION_FAIL read msgParam[0], and MISMATCH also
	 * reads msgParam[1], so msgParam must be non-null and long enough. An unrecognised class
	 * returns "" and leaves msgTitle unchanged.
	 */
	public String getMessage()
	{
		String msg = "";
		
		if(msgClass.equalsIgnoreCase(MSG_CLASS_SUCCESS))
		{
			msgTitle = "SUCCESS";
			msg = "Successfully " + msgParam[0];
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_INFO))
		{
			msgTitle = "INFO";
			msg = msgParam[0];
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_EMPTY))
		{
			msgTitle = "EMPTY";
			msg = "Please provide " + msgParam[0];
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_INVALID))
		{
			msgTitle = "INVALID";
			msg = "Invalid: " + msgParam[0];
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_EXIST))
		{
			msgTitle = "ALREADY EXIST";
			msg = "System detects that " + msgParam[0] + " is already existing!";
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_MISMATCH)){
			msgTitle = "MISMATCH";
			msg = msgParam[0] + " should be the same with " + msgParam[1];
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_ACTION_FAIL)){
			msgTitle = "ACTION FAIL";
			// With {"timeout","disk full"} this returns "Action Fail: <br>timeout<br>disk full". A
			// single reason gives "Action Fail. Reason: timeout".
			if(msgParam.length > 1)
			{
				msg = "Action Fail: ";
				for(int i = 0; i < msgParam.length; i++)
				{
					msg += LINE_BREAK + msgParam[i];
				}
				return msg;
			}
			else
			{
				msg = "Action Fail. Reason: " + msgParam[0];
			}
		}
		else if(msgClass.equalsIgnoreCase(MSG_CLASS_TRANSACTION_FINISHED)){
			// This class ignores msgParam and reuses the ACTION FAIL title.
			msgTitle = "ACTION FAIL";
			msg = "Action Fail. Action already been submitted.";
		}
		
		return msg;
	}
	
	private void setMessageType()
	{
		if(msgClass.equalsIgnoreCase(MSG_CLASS_SUCCESS) || msgClass.equalsIgnoreCase(MSG_CLASS_INFO)){ msgType = MSG_TYPE_SUCCESS;}
		else{ msgType = MSG_TYPE_ERROR;}
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getMsgClass() {
		return msgClass;
	}

	/**
	 * Does not recompute msgType, so changing the class here leaves the earlier success or error
	 * type in place.
	 */
	public void setMsgClass(String msgClass) {
		this.msgClass = msgClass;
	}
}
