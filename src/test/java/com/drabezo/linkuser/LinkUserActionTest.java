/*
 * Drives the user-rights page as admin. The view action for a user lists only that user's links.
 * UPDATE_LINK toggles one purpose of one link for the user chosen by the update view. Each toggle
 * is checked by counting the matching right in the link_user table and by the message and page
 * content of the response.
 */
package com.drabezo.linkuser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.WebClient;

class LinkUserActionTest {

	/**
	 * Counts the rights for one link, user and purpose; a toggle moves this count between 0 and 1.
	 */
	private static final String RIGHT = "SELECT COUNT(*) FROM link_user WHERE link_code=? AND user_code=? AND purpose=?";

	/** Logs in as admin, opens the user rights page and lists the users, as the page does on load. */
	private static WebClient open() throws Exception {
		WebClient web = new WebClient();
		web.page("GHL", "txtUserName", "admin", "txtPassword", "admin123");
		web.page("002");
		ajax(web, "ACTION_LIST", "");
		return web;
	}

	private static String ajax(WebClient web, String action, String userCode) throws Exception {
		// Every request names the user data table and passes the user code, which is empty for the
		// list.
		return web.ajax("002", "txtAction", action, "txtDataTableId", "SESSION_USER_DATA_TABLE", "txtObjCode", userCode).getString("PAGE_CONTENT");
	}

	@Test
	void theViewOfAUserListsOnlyTheUserLinks() throws Exception {
		String view = ajax(open(), "ACTION_VIEW", "000000000002");
		assertTrue(view.contains("User: Dela Cruz, Juan Santos"), view);
		assertTrue(view.contains("<td>Links</td>") && view.contains("<td>User Rights</td>"), view);
		// Links the user holds no right to, such as login and home, must be absent.
		assertFalse(view.contains("<td>Log in</td>") || view.contains("<td>Home</td>"), view);
	}

	@Test
	void updateLinkGrantsAMissingRightAndRevokesItOnTheSecondCall() throws Exception {
		WebClient web = open();
		// The update view selects the user that the following UPDATE_LINK requests act on, because
		// those requests carry no user code.
		ajax(web, "ACTION_UPDATE_VIEW", "000000000003");
		JSONObject response = web.ajax("002", "txtAction", "UPDATE_LINK", "txtLinkCode", "002", "txtPurpose", "UPDATE");
		assertEquals("Added: User Rights [UPDATE]", response.getString("MESSAGE_STR"));
		assertEquals("1", Db.value(RIGHT, "002", "000000000003", "UPDATE"));
		assertTrue(response.getString("PAGE_CONTENT").contains("fa-square-check"));

		// The same request again removes the right it just added, so the test leaves the table as
		// it was.
		response = web.ajax("002", "txtAction", "UPDATE_LINK", "txtLinkCode", "002", "txtPurpose", "UPDATE");
		assertEquals("Removed: User Rights [UPDATE]", response.getString("MESSAGE_STR"));
		assertEquals("0", Db.value(RIGHT, "002", "000000000003", "UPDATE"));
	}
}
