/*
 * Checks the guest home page, login with the seeded admin account, logout, and a refused password,
 * using the page text that shows the current user. One test also reads the user table to see that
 * a login records its timestamp.
 */
package com.drabezo.user;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.WebClient;

class LoginLogoutTest {

	@Test
	void firstRequestShowsTheHomePageOfAGuest() throws Exception {
		String home = new WebClient().post("");
		assertTrue(home.contains("<h1>Drabezo Community Portal</h1>"), home);
		assertTrue(home.contains("User: Guest"), home);
		assertTrue(home.contains("PageController?txtSelectedLink=GHL"), home);
	}

	@Test
	void loginSetsTheUserAndItsRightsAndLogoutBringsTheGuestBack() throws Exception {
		WebClient web = new WebClient();
		// last_login_timestamp is cleared first, so a non-null value afterwards can only come from
		// this login.
		Db.update("UPDATE user SET last_login_timestamp=NULL WHERE user_name=?", "admin");
		String home = web.page("GHL", "txtUserName", "admin", "txtPassword", "admin123");
		assertTrue(home.contains("User: System Administrator"), home);
		assertNotNull(Db.value("SELECT last_login_timestamp FROM user WHERE user_name=?", "admin"));

		// Requesting the page with code UHL logs out, and the header falls back to Guest.
		home = web.page("UHL");
		assertTrue(home.contains("User: Guest"), home);
	}

	@Test
	void aWrongPasswordLeavesTheGuest() throws Exception {
		WebClient web = new WebClient();
		String page = web.page("GHL", "txtUserName", "admin", "txtPassword", "wrong");
		assertTrue(page.contains("INVALID User Name or Password"), page);
		// Even after the error page, the same session must still be a guest on the next page.
		assertTrue(web.page("GH").contains("User: Guest"));
	}
}
