/*
 * Tells the user which key check failed, testing in a fixed order: key file validity, then a match
 * with the drive serial, then whether the key is still active. Only the first failing check
 * produces a message.
 */
package com.drabezo.action.security;

import com.drabezo.ActionBase;
import com.drabezo.Security;

public class SecurityKeyFileInvalidAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		
		if (!Security.isKeyFileValid()) { 
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "System's detects that your web server key is invalid.  Please input a valid key to continue");
		} else if (!Security.isKeyHDSNMatch()) {
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "System's detects that your web server key is not authentic.  Please input an authentic key to continue");
		} else if (!Security.isKeyActive()) {
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "System's detects that your web server key is already expired.  Please input an activation key to continue");
		}
		
	}
	
	@Override
	protected void validateInput() {
	}
	
	@Override
	protected void setSessionVars() {
		// Clears any previously entered activation key so the next submission starts from an empty
		// value.
		this.setSessionAttribute("SESSION_ACTIVATION_KEY", "");
	}

	@Override
	protected void removeSessionVars() {
	}

}
