package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

class EMailUtilTest {

	@Test
	void sendMailDeliversSubjectAndBodyToEachRecipient() throws Exception {
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.setUser("sender@localhost", "secret");
		smtp.start();
		try {
			EMailUtil.sendMail("sender@localhost", "secret", "127.0.0.1", "" + smtp.getSmtp().getPort(),
					new String[] { "a@localhost", "b@localhost" }, "Queue stopped", "Please reload!");
			assertTrue(smtp.waitForIncomingEmail(10000, 2));
			for (MimeMessage message : smtp.getReceivedMessages()) {
				assertEquals("Queue stopped", message.getSubject());
				assertEquals("Please reload!", GreenMailUtil.getBody(message));
			}
		} finally {
			smtp.stop();
		}
	}
}
