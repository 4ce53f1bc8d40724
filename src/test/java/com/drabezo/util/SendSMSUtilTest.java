package com.drabezo.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.json.JSONArray;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.Modem;

/** One run of SendSMSUtil's main over the modem stand-in, stopped once its first batch is saved. */
class SendSMSUtilTest {

	/**
	 * Group 1201 keeps these rows apart from other tests that use the same queue table.
	 */
	private static final int GROUP = 1201;
	/**
	 * The long message is 170 characters, 150 x's followed by 20 y's, too long for one part.
	 */
	private static final String LONG = "x".repeat(150) + "y".repeat(20);
	private static List<JSONArray> sent;

	@BeforeAll
	static void sendOneBatch() throws Exception {
		// Old rows of the group are removed first, so the counts and statuses below see only this
		// run.
		Db.update("DELETE FROM " + Modem.QUEUE + " WHERE group_num=?", GROUP);
		for (String[] row : new String[][] { { "+639171110001", "Your request is ready." }, { "+639171110002", LONG }, { "abc", "Refused" } })
			Db.update("INSERT INTO " + Modem.QUEUE + " (cp_number, message, group_num, status) VALUES (?, ?, ?, ?)", row[0], row[1], GROUP, "PROCESSING");
		try (Modem modem = new Modem()) {
			Thread loop = Modem.start(SendSMSUtil.class, () -> SendSMSUtil.main(new String[] { modem.port, "" + GROUP, "1" }));
			// Sending is finished once no row of the group is still PROCESSING; only then is the
			// loop stopped and the sent list read.
			Modem.await(() -> Db.value("SELECT COUNT(*) FROM " + Modem.QUEUE + " WHERE group_num=? AND status=?", GROUP, "PROCESSING").equals("0"));
			Modem.stop(loop);
			sent = modem.sent();
		}
	}

	@AfterAll
	static void clean() throws Exception {
		Db.update("DELETE FROM " + Modem.QUEUE + " WHERE group_num=?", GROUP);
	}

	private static String status(String number) throws Exception {
		return Db.value("SELECT status FROM " + Modem.QUEUE + " WHERE group_num=? AND cp_number=?", GROUP, number);
	}

	@Test
	void queuedRowsAreSentAndALongOneGoesInNumberedParts() throws Exception {
		assertEquals("SENT", status("+639171110001"));
		assertEquals("SENT", status("+639171110002"));
		// 170 characters split into 156 and 14, each part prefixed with its number, for example
		// "1/2." plus 156 characters, 160 in all.
		assertEquals(List.of("[\"+639171110001\",\"Your request is ready.\"]",
				"[\"+639171110002\",\"1/2." + LONG.substring(0, 156) + "\"]", "[\"+639171110002\",\"2/2." + LONG.substring(156) + "\"]"),
				sent.stream().map(JSONArray::toString).toList());
	}

	@Test
	void aRefusedNumberTurnsFailed() throws Exception {
		// The number "abc" is refused, so its row ends as FAILED instead of SENT.
		assertEquals("FAILED", status("abc"));
	}
}
