/*
 * Sends an action's message back to an AJAX caller as JSON, by adding three message fields to a
 * caller-supplied object and writing it to the servlet response.
 */
package com.drabezo.util;

import com.drabezo.ActionResponse;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AJAXUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static void sendResponse(HttpServletResponse res, ActionResponse actResp, JSONObject jsonObj) {
		try {
						
			// put replaces any value the caller already set under these three keys, and the
			// caller's object is changed in place.
			jsonObj.put("MESSAGE_TYPE", actResp.getMessageSWALType());
			jsonObj.put("MESSAGE_TITLE", actResp.getMessageSWALTitle());
			jsonObj.put("MESSAGE_STR", actResp.getMessageStr());
			
			res.getWriter().print(jsonObj);
			res.getWriter().flush();
			
		} catch (JSONException | IOException e) {
			// Errors are only printed, so the caller cannot tell whether the response was written.
			e.printStackTrace();
		}
		
	}
	
}
