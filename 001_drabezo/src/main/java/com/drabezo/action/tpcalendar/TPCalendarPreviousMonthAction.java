/*
 * Moves the session calendar back one month, reloads its notes for that month, then returns to the
 * previous link.
 */
package com.drabezo.action.tpcalendar;

import com.drabezo.ActionBase;
import com.drabezo.TPCalendar;
import com.drabezo.dao.NoteDAO;

public class TPCalendarPreviousMonthAction extends ActionBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void validateInput() {
	}

	@Override
	protected void executeLogic() {
		
		// Requires the calendar that TPCalendarAction placed in the session; without it the next
		// line fails on a null.
		TPCalendar tpCalendar = (TPCalendar) this.getSessionAttribute("SESSION_TPCALENDAR");
		tpCalendar.previousMonth();
		// Runs after previousMonth() so the query uses the new month; getMonth()+1 is passed, so a
		// month value of 11 is queried as 12.
		tpCalendar.setNoteList(new NoteDAO().getNoteByMonthYear(tpCalendar.getMonth()+1, tpCalendar.getYear()));
		
	}

	@Override
	protected void setSessionVars() {
		this.sessionInfo.setCurrentLink(this.sessionInfo.getPreviousLink());
	}

	@Override
	protected void removeSessionVars() {
	}

}
