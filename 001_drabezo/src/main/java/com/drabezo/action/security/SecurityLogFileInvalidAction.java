/*
 * Reports why the log file check failed. An invalid log file is reported first; otherwise it
 * reports a last login timestamp that is not before the current time. No input or session state is
 * involved.
 */
package com.drabezo.action.security;

import com.drabezo.ActionBase;
import com.drabezo.Security;

public class SecurityLogFileInvalidAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		
		if (!Security.isLogFileValid()) {
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "System's detects that your web server log file is invalid.  Please report this to the programmer for immediate action");
		} else if (!Security.isLastLoginTimeStampBeforeCurrentTimestamp()) {
			this.message.constructMsg("MSG_CLASS_ACTION_FAIL", "System's detects that your web server log file date and your system date is invalid.  Please report this to the programmer for immediate action");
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
