package com.drabezo;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of an action or DAO call. An empty type means success. constructMessage also sets the
 * matching Message class, so code that reads it as a Message sees failures too.
 */
public class ActionResponse extends Message {

	private static final long serialVersionUID = 1L;

	public static final String TYPE_SUCCESS = "TYPE_SUCCESS";
	public static final String TYPE_FAIL = "TYPE_FAIL";
	public static final String TYPE_EMPTY = "TYPE_EMPTY";
	public static final String TYPE_INVALID = "TYPE_INVALID";

	private String type = "";
	private String[] messageArr = new String[0];
	private List<String> generatedKeyList = new ArrayList<String>();

	public ActionResponse() {
		super();
	}

	public void constructMessage(String type, String message) {
		constructMessage(type, new String[] {message});
	}

	public void constructMessage(String type, String[] messageArr) {
		this.type = type;
		this.messageArr = messageArr;
		if (TYPE_SUCCESS.equals(type))
			constructMsg(MSG_CLASS_SUCCESS, messageArr);
		else if (TYPE_FAIL.equals(type))
			constructMsg(MSG_CLASS_ACTION_FAIL, messageArr);
		else if (TYPE_EMPTY.equals(type))
			constructMsg(MSG_CLASS_EMPTY, messageArr);
		else if (TYPE_INVALID.equals(type))
			constructMsg(MSG_CLASS_INVALID, messageArr);
	}

	public String getType() {
		return type;
	}

	/**
	 * Called once per generated key; all keys are kept in order.
	 */
	public void setGeneratedKeys(String generatedKey) {
		this.generatedKeyList.add(generatedKey);
	}

	/**
	 * SweetAlert icon: "success", "error", "warning", or "" when no message was set.
	 */
	public String getMessageSWALType() {
		if (TYPE_SUCCESS.equals(type))
			return "success";
		else if (TYPE_FAIL.equals(type))
			return "error";
		else if (TYPE_EMPTY.equals(type) || TYPE_INVALID.equals(type))
			return "warning";
		return "";
	}

	public String getMessageSWALTitle() {
		if (TYPE_SUCCESS.equals(type))
			return "SUCCESS";
		else if (TYPE_FAIL.equals(type))
			return "ACTION FAIL";
		else if (TYPE_EMPTY.equals(type))
			return "EMPTY";
		else if (TYPE_INVALID.equals(type))
			return "INVALID";
		return "";
	}

	/**
	 * The messages as given, several joined with "<br>".
	 */
	public String getMessageStr() {
		return String.join("<br>", messageArr);
	}
}
