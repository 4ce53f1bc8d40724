/*
 * Drives the calendar screen: it steps forward to next January and back one month across the year
 * end, then shows that seeded notes appear only to the users they name.
 */
package com.drabezo.action.tpcalendar;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.WebClient;
import com.drabezo.util.DateTimeUtil;

class TPCalendarActionTest {

	@Test
	void theCalendarMovesAcrossTheYearEndBothWays() throws Exception {
		WebClient web = new WebClient();
		int year = LocalDate.now().getYear();
		// The heading expected once stepping reaches the first month of next year, built from
		// month index 0.
		String january = DateTimeUtil.getMonthName(0) + " " + (year + 1);
		String page = web.page("CAL");
		// From any current month, at most twelve steps forward reach next January.
		for (int i = 0; i < 12 && !page.contains(january); i++)
			page = web.page("CALN");
		assertTrue(page.contains("<h2 id=\"month\">" + january + "</h2>"), page);
		// One step back from January must land on December of the current year.
		page = web.page("CALP");
		assertTrue(page.contains("<h2 id=\"month\">" + DateTimeUtil.getMonthName(11) + " " + year + "</h2>"), page);
	}

	@Test
	void aSeededNoteShowsOnlyToTheViewersItNames() throws Exception {
		// The seed dates its notes in the month scripts/db ran; keep them in this month.
		Db.update("UPDATE note SET date=DATE_FORMAT(?, CONCAT('%Y-%m-', DAY(date)))", LocalDate.now());
		WebClient admin = new WebClient();
		admin.page("GHL", "txtUserName", "admin", "txtPassword", "admin123");
		String page = admin.page("CAL");
		assertTrue(page.contains("Barangay assembly") && page.contains("Administrators meet") && page.contains("Renew the server certificate"), page);
		assertFalse(page.contains("Group 2 outreach"), page);
		// The admin sees this marker, and the group 2 user below must not.
		assertTrue(page.contains("<b>12*</b>"), page);

		WebClient groupTwo = new WebClient();
		groupTwo.page("GHL", "txtUserName", "jdelacruz", "txtPassword", "juan1234");
		page = groupTwo.page("CAL");
		assertTrue(page.contains("Barangay assembly") && page.contains("Group 2 outreach"), page);
		assertFalse(page.contains("Administrators meet") || page.contains("Renew the server certificate"), page);
		assertFalse(page.contains("<b>12*</b>"), page);
	}
}
