/*
 * Puts a new TPCalendar in the session under SESSION_TPCALENDAR, where the month navigation
 * actions read it. It also sets the home link to the user's link for 9904.
 */
package com.drabezo.action.tpcalendar;

import com.drabezo.ActionBase;
import com.drabezo.TPCalendar;

public class TPCalendarAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void validateInput() {
	}

	@Override
	protected void executeLogic() {
	}

	@Override
	protected void setSessionVars() {
		TPCalendar tpCalendar = new TPCalendar();
		this.setSessionAttribute("SESSION_TPCALENDAR", tpCalendar);
		this.sessionInfo.setHomeLink(this.sessionInfo.getCurrentUserLink("9904"));
	}

	@Override
	protected void removeSessionVars() {
	}

}
