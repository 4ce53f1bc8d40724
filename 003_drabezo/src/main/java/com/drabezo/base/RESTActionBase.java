/*
 * Base for REST endpoints with no session handling: executeAction stores the request and response,
 * then calls generateJSON, which does nothing unless a subclass overrides it.
 */
package com.drabezo.base;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class RESTActionBase implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected HttpServletRequest request;
	protected HttpServletResponse response;

	public void executeAction(
			HttpServletRequest request,
			HttpServletResponse response) {

		this.request = request;
		this.response = response;

        generateJSON();
		
	}

	protected void generateJSON() {

	}

}
