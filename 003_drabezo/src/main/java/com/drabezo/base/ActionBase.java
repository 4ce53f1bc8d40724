/*
 * Base for non-AJAX actions: executeAction stores the request, response and session info, starts a
 * fresh ActionResponse, then calls the setSessionVars hook, which does nothing unless a subclass
 * overrides it.
 */
package com.drabezo.base;

import com.drabezo.ActionResponse;
import com.drabezo.SessionInfo;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class ActionBase extends SessionBase {

	private static final long serialVersionUID = 1L;

	public void executeAction(
			HttpServletRequest request,
			HttpServletResponse response,
			SessionInfo sessionInfo) {

		this.request = request;
		this.response = response;
		this.sessionInfo = sessionInfo;

		actionResponse = new ActionResponse();
		
		setSessionVars();
	}

	protected void setSessionVars() {

	}

}
