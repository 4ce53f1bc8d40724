/*
 * Logs in, opens the calendar, then changes the skin, checking that the page returned is the
 * calendar again and that the user row holds the new skin.
 */
package com.drabezo.action.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.WebClient;

class UpdateSkinActionTest {

	@Test
	void theSkinUpdateStoresTheUsersSkinAndReturnsToThePreviousPage() throws Exception {
		WebClient web = new WebClient();
		web.page("GHL", "txtUserName", "mreyes", "txtPassword", "maria1234");
		web.page("CAL");
		String page = web.page("SKIN", "txtSkin", "skin-green");
		assertTrue(page.contains("<h1>Calendar</h1>") && page.contains("value=\"SKIN-GREEN\""), page);
		// The skin is posted in lower case and comes back upper case in both the page and the
		// column.
		assertEquals("SKIN-GREEN", Db.value("SELECT html_skin FROM user WHERE user_name=?", "mreyes"));
	}
}
