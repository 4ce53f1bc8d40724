package com.drabezo.util.test.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.Modem;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** SMS's main over the modem stand-in, with one queued row; the administrator's number is the code's literal. */
class SMSTest {

	private static final int GROUP = 1202;
	private static final String ADMIN = "+639000000001";
	/**
	 * The modem and loop are per test; stop() uses both, so start() must have set loop before it
	 * runs.
	 */
	private Modem modem;
	private Thread loop;

	@BeforeEach
	void queueOneRow() throws Exception {
		Db.update("DELETE FROM " + Modem.QUEUE + " WHERE group_num=?", GROUP);
		Db.update("INSERT INTO " + Modem.QUEUE + " (cp_number, message, group_num, status) VALUES (?, ?, ?, ?)", "+639171110003", "Hello", GROUP, "PROCESSING");
		modem = new Modem();
	}

	@AfterEach
	void stop() throws Exception {
		// The loop is stopped first, and the modem is closed in finally even if stopping fails.
		try {
			Modem.stop(loop);
		} finally {
			modem.close();
		}
		Db.update("DELETE FROM " + Modem.QUEUE + " WHERE group_num=?", GROUP);
	}

	private void start() throws Exception {
		loop = Modem.start(SMS.class, () -> SMS.main(new String[] { modem.port, "" + GROUP, "1" }));
	}

	/** Waits until the inbox message at that index was read and deleted, then two more rounds. */
	private void awaitDeleted(int index) throws Exception {
		// The log gains AT+CMGD with the inbox index once that message has been read and deleted;
		// the pause then allows two more rounds of the loop.
		Modem.await(() -> modem.log().contains("AT+CMGD=" + index));
		Thread.sleep(3000);
	}

	private String status() throws Exception {
		return Db.value("SELECT status FROM " + Modem.QUEUE + " WHERE group_num=?", GROUP);
	}

	@Test
	void thePauseCommandHoldsSendingUntilResumeAndLaterMessagesWaitTheirTurn() throws Exception {
		// Both messages are in the inbox before the loop starts, so the pause command is at index
		// 1 and the later message at index 2.
		modem.receive(ADMIN, "*SMSP");
		modem.receive("+639171110004", "Hi");
		start();
		awaitDeleted(2);
		// After both messages are handled, the row is still PROCESSING and nothing was sent,
		// because sending is paused.
		assertEquals("PROCESSING", status());
		assertTrue(modem.sent().isEmpty());

		modem.receive(ADMIN, "*SMSR");
		Modem.await(() -> "SENT".equals(status()));
		assertEquals("[[\"+639171110003\",\"Hello\"]]", modem.sent().toString());
	}

	@Test
	void aLongInboundMessagePausesSendingAndMailsTheAlert() throws Exception {
		// The default SSL context is saved so that it can be restored in finally after the
		// trust-all context is set.
		SSLContext original = SSLContext.getDefault();
		GreenMail smtps = new GreenMail(new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS));
		smtps.setUser("support@mailer.example", "SMTP_PASSWORD");
		smtps.start();
		try {
			// The alert goes to SMTP_HOST (127.0.0.1) on the code's port 465 over SSL; GreenMail's certificate is self-signed.
			SSLContext trustAll = SSLContext.getInstance("TLS");
			trustAll.init(null, new TrustManager[] { new X509TrustManager() {
				public void checkClientTrusted(X509Certificate[] chain, String authType) {}
				public void checkServerTrusted(X509Certificate[] chain, String authType) {}
				public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
			} }, null);
			SSLContext.setDefault(trustAll);
			// A 200-character inbound message is what triggers the pause and the alert mail.
			modem.receive("+639171110004", "z".repeat(200));
			start();
			assertTrue(smtps.waitForIncomingEmail(30000, 1));
			// The subject names the modem port, so the alert tells which loop stopped.
			assertEquals("SMS at " + modem.port + " was stopped", smtps.getReceivedMessages()[0].getSubject());
			assertEquals("Please reload!", GreenMailUtil.getBody(smtps.getReceivedMessages()[0]));
			awaitDeleted(1);
			// The queued row must still be PROCESSING because sending is held.
			assertEquals("PROCESSING", status());
		} finally {
			SSLContext.setDefault(original);
			smtps.stop();
		}
	}
}
