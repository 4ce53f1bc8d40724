/*
 * Reports a failure message for the log file and for the key file when Security finds that file
 * has no content. Input and session state are left untouched.
 */
package com.drabezo.action.security;

import com.drabezo.ActionBase;
import com.drabezo.Security;

public class SecurityFileNotFoundAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		
		if (!Security.isLogFileHasContent()) { 
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "Log file was empty.  Please report this to the programmer for immediate action.");
		}
		// Not an else branch, so the key file is still checked after an empty log file has been
		// reported.
		if (!Security.isKeyFileHasContent()) {
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "Key file was empty.  Please report this to the programmer for immediate action.");
		}
		
	}
	
	@Override
	protected void validateInput() {
	}
	
	@Override
	protected void setSessionVars() {
	}

	@Override
	protected void removeSessionVars() {
	}

}
