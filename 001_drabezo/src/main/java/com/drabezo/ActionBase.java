/*
 * Runs a servlet request through a fixed sequence of overridable hooks and leaves the outcome in
 * the HTTP session. executeAction resets per-request state, calls init and setInput, then
 * validateInput if enabled, and runs executeLogic only while the message still reports success.
 * setSessionVars and removeSessionVars run either way. The execute and executeList helpers stamp
 * the current user's code onto DTOs, call the DAO's add, update or delete method, and replace the
 * message with the DAO's result.
 */
package com.drabezo;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ActionBase extends com.drabezo.base.ActionBase {
	private static final long serialVersionUID = 1L;
	
	public void executeAction(HttpServletRequest request, HttpServletResponse response,
			SessionInfo sessionInfo) {
		this.request = request;
		this.response = response;
		this.sessionInfo = sessionInfo;
		// A new Message and ActionResponse on each call keep one request's outcome from carrying
		// into the next request on the same instance.
		this.message = new Message();
		this.actionResponse = new ActionResponse();
		this.isValidateInput = true;

		init();

		setInput();

		// init or setInput can clear isValidateInput to skip validation for this request; it is
		// reset to true afterwards.
		if (this.isValidateInput)
			validateInput();
		// validateInput reports failure by changing the message type; executeLogic is then
		// skipped, but the session hooks below still run.
		if (this.message.isMessageTypeSuccess()) {
			executeLogic();
		}
		setSessionVars();
		removeSessionVars();

		this.isValidateInput = true;

		// Stored last, so the session sees any message that execute or executeLogic swapped in.
		setSessionAttribute("SESSION_INFO", this.sessionInfo);
		setSessionAttribute("SESSION_MESSAGE", this.message);
	}

	protected void init() {
	}

	protected void setInput() {
	}

	protected void validateInput() {
	}

	protected void executeLogic() {
	}

	protected void setSessionVars() {
	}

	protected void removeSessionVars() {
	}

	/**
	 * 001 DAOs keep their Message under "SESSION_MESSAGE", 003 DAOs their ActionResponse (a
	 * Message) under "SESSION_ACTION_RESPONSE".
	 */
	private Message getResultMessage(DAOBase daoBeanObj) {
		// SESSION_MESSAGE is checked first; if neither key is present the result is null.
		Object resultMessage = daoBeanObj.getResult().get("SESSION_MESSAGE");
		if (resultMessage == null) {
			resultMessage = daoBeanObj.getResult().get("SESSION_ACTION_RESPONSE");
		}
		return (Message) resultMessage;
	}

	/**
	 * The DTO comes from the session under sessionName. The action is matched case-insensitively,
	 * and any value other than ADD or UPDATE runs a delete.
	 */
	protected void execute(String sessionName, DAOBase daoBeanObj, String daoAction) {
		String daoActionMessage = "";
		DTOBase tempObj = (DTOBase) getSessionAttribute(sessionName);

		if (daoAction.equalsIgnoreCase("ADD")) {
			tempObj.setAddedBy(this.sessionInfo.getCurrentUser().getCode());
			daoBeanObj.executeAdd(tempObj);
			daoActionMessage = "Added";
		} else if (daoAction.equalsIgnoreCase("UPDATE")) {
			tempObj.setUpdatedBy(this.sessionInfo.getCurrentUser().getCode());
			daoBeanObj.executeUpdate(tempObj);
			daoActionMessage = "Updated";
		} else {
			daoBeanObj.executeDelete(tempObj);
			daoActionMessage = "Deleted";
		}

		// The DAO's message replaces this one; on success its parameter becomes "Added", "Updated"
		// or "Deleted" and the transaction is marked finished.
		this.message = getResultMessage(daoBeanObj);
		if (this.message.isMessageTypeSuccess()) {
			this.message.setMsgParam(daoActionMessage);
			this.sessionInfo.setTransactionFinished(true);
		}
	}

	/**
	 * Works like the session-based overload, but takes the DTO directly.
	 */
	protected void execute(DTOBase tempObj, DAOBase daoBeanObj, String daoAction) {
		String daoActionMessage = "";

		if (daoAction.equalsIgnoreCase("ADD")) {
			tempObj.setAddedBy(this.sessionInfo.getCurrentUser().getCode());
			daoBeanObj.executeAdd(tempObj);
			daoActionMessage = "Added";
		} else if (daoAction.equalsIgnoreCase("UPDATE")) {
			tempObj.setUpdatedBy(this.sessionInfo.getCurrentUser().getCode());
			daoBeanObj.executeUpdate(tempObj);
			daoActionMessage = "Updated";
		} else {
			daoBeanObj.executeDelete(tempObj);
			daoActionMessage = "Deleted";
		}

		this.message = getResultMessage(daoBeanObj);
		if (this.message.isMessageTypeSuccess()) {
			this.message.setMsgParam(daoActionMessage);
			this.sessionInfo.setTransactionFinished(true);
		}
	}

	protected void executeList(List<DTOBase> listObj, DAOBase daoBeanObj, String daoAction) {
		String daoActionMessage = "";
		List<DTOBase> tempList = new ArrayList<DTOBase>();

		if (daoAction.equalsIgnoreCase("ADD")) {
			for (DTOBase obj : listObj) {
				obj.setAddedBy(this.sessionInfo.getCurrentUser().getCode());
				tempList.add(obj);
			}
			daoBeanObj.executeAddList(tempList);
			daoActionMessage = "Added";
		} else if (daoAction.equalsIgnoreCase("UPDATE")) {
			for (DTOBase obj : listObj) {
				obj.setUpdatedBy(this.sessionInfo.getCurrentUser().getCode());
				tempList.add(obj);
			}
			daoBeanObj.executeUpdateList(tempList);
			daoActionMessage = "Updated";
		} else {
			// Deletes stamp updatedBy too. For example, three DTOs with "delete" each get the
			// current user's code and go to one executeDeleteList call.
			for (DTOBase obj : listObj) {
				obj.setUpdatedBy(this.sessionInfo.getCurrentUser().getCode());
				tempList.add(obj);
			}
			daoBeanObj.executeDeleteList(tempList);
			daoActionMessage = "Deleted";
		}

		this.message = getResultMessage(daoBeanObj);
		if (this.message.isMessageTypeSuccess()) {
			this.message.setMsgParam(daoActionMessage);
			this.sessionInfo.setTransactionFinished(true);
		}
	}
}
