/*
 * Checks a submitted activation key against the drive serial number that Security reports, and
 * records the outcome as a message. The entered key is kept in the session so that
 * removeSessionVars can pass it to Security.writeKey. On success, the current link becomes the
 * user's link for G001 and SESSION_USER is replaced with a new UserDTO.
 */
package com.drabezo.action.security;

import com.drabezo.ActionBase;
import com.drabezo.Security;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.StringUtil;

public class ActivationKeySubmitAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
	}

	@Override
	protected void removeSessionVars() {
		Security.writeKey((String) this.getSessionAttribute("SESSION_ACTIVATION_KEY"));
	}

	@Override
	protected void setSessionVars() {
		
		if (this.message.isMessageTypeSuccess()) {
			this.sessionInfo.setCurrentLink(this.sessionInfo.getCurrentUserLink("G001"));
			this.setSessionAttribute("SESSION_USER", new UserDTO());
		}
	}

	@Override
	protected void validateInput() {

		String activationKey = StringUtil.getTrimUCase(this.getRequestString("txtActivationKey"));
		if (StringUtil.isEmpty(activationKey)) { 
			this.message.constructMsg("MSG_CLASS_EMPTY", new String[] {"Activation Key"});
		} else {
			// The key must be two parts joined by a dash, each read as hexadecimal; for example
			// "12-0A" gives 18 + 10 = 28, which must equal getDriveSN().
			String[] keys = activationKey.split("-");
			if (keys.length != 2) {
				this.message.constructMsg("MSG_CLASS_INVALID", "Activation Key");
			} else {
				
				int key1 = Integer.parseInt(keys[0], 16);
				int key2 = Integer.parseInt(keys[1], 16);
				if (key1 + key2 == Security.getDriveSN()) {
					this.message.constructMsg("MSG_CLASS_SUCCESS", "Reactivated");
				} else {
					this.message.constructMsg("MSG_CLASS_INVALID", "Activation Key");
				}
				
			}
		}
		
		// Stored whatever the outcome, even when the key is empty.
		this.setSessionAttribute("SESSION_ACTIVATION_KEY", activationKey);

	}
	
}
