/*
 * Checks the refusal text of each licence screen and that the activation form rejects an empty key
 * and malformed ones.
 */
package com.drabezo.action.security;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drabezo.WebClient;

/** No key or log file exists on this machine, so every licence screen shows its refusal. */
class SecurityActionTest {

	@Test
	void theLicenceScreensShowWhatSecurityFinds() throws Exception {
		WebClient web = new WebClient();
		// Each code from SEC1 to SEC4 shows the message of a different check, so one session
		// covers all four.
		assertTrue(web.page("SEC1").contains("Key file was not found."));
		assertTrue(web.page("SEC2").contains("Key file was empty."));
		assertTrue(web.page("SEC3").contains("your web server key is invalid."));
		assertTrue(web.page("SEC4").contains("your web server log file is invalid."));
	}

	@Test
	void theActivationFormRefusesAnEmptyAndAWrongKey() throws Exception {
		WebClient web = new WebClient();
		assertTrue(web.page("SECK", "txtActivationKey", "").contains("EMPTY Please provide Activation Key"));
		assertTrue(web.page("SECK", "txtActivationKey", "ABC").contains("INVALID Invalid: Activation Key"));
		// A value without a dash and one with a dash are both expected to be refused the same way.
		assertTrue(web.page("SECK", "txtActivationKey", "1-2").contains("INVALID Invalid: Activation Key"));
	}
}
