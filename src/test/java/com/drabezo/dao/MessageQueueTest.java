/*
 * Round-trips queue rows through the SMS and Telegram DAOs. Each test adds a batch, reads it back
 * by status and limit in priority order, changes statuses and checks where the rows land. The SMS
 * tests switch the shared connector to the SMS database, and the after-each step switches it back
 * so the next test starts on the project database.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.dto.MessageSMSDTO;
import com.drabezo.dto.MessageTelegramDTO;
import com.drabezo.util.MessageSMSUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.util.test.sms.SMSDAO;
import com.drabezo.util.test.sms.SMSDTO;

/** The SMS queue lives in the shared SMS database: each test works on a group number of its own. */
class MessageQueueTest {

	/**
	 * Falls between 100000 and 899999, so rows of other runs in the shared table rarely share this
	 * group.
	 */
	private final int group = 100000 + new Random().nextInt(800000);

	@AfterEach
	void backToTheProjectDatabase() {
		// The connector settings are shared state; without this reset a later test would keep
		// using the SMS database.
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_LOCAL, StringUtil.getResourceBundleValue("CODE", DBSettingsDTO.PROPERTY_DEFAULT_DB));
	}

	private static List<Integer> priorities(List<DTOBase> list) {
		// Lists may hold only the two message types; any other type fails the cast.
		return list.stream().map(m -> m instanceof MessageSMSDTO ? ((MessageSMSDTO) m).getPriority() : ((MessageTelegramDTO) m).getPriority()).collect(Collectors.toList());
	}

	@Test
	void smsRowsMoveFromProcessingToSentOrFailedAndTheBatchKeepsPriorityOrder() {
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_SMS, "");
		List<DTOBase> list = new ArrayList<DTOBase>();
		// The rows are added out of priority order so the reads below show that priority, not
		// insertion order, decides.
		for (int priority : new int[] { 1, 3, 2 }) {
			MessageSMSDTO sms = new MessageSMSDTO();
			sms.setOwnerCode("TEST");
			sms.setCpNumber("0917000000" + priority);
			sms.setMessage("priority " + priority);
			sms.setPriority(priority);
			sms.setGroupNum(group);
			sms.setStatus("PROCESSING");
			list.add(sms);
		}
		MessageSMSDAO dao = new MessageSMSDAO();
		dao.executeAddList(list);
		// An empty response type means the add reported no failure.
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		// With a limit of 2 the batch holds the two highest priorities, 3 then 2, and priority 1
		// stays queued.
		List<DTOBase> batch = dao.getMessageSMSListByStatusLimitGroupNum("PROCESSING", 2, group);
		assertEquals(List.of(3, 2), priorities(batch));
		MessageSMSUtil.setMessageSMSListStatus(batch, "SENT");
		dao.executeUpdateList(batch);
		// Only the priority 1 row is still processing, so it is the first and only entry.
		MessageSMSDTO last = (MessageSMSDTO) dao.getMessageSMSListByStatusLimitGroupNum("PROCESSING", 10, group).get(0);
		last.setStatus("FAILED");
		dao.executeUpdate(last);

		assertTrue(dao.getMessageSMSListByStatusLimitGroupNum("PROCESSING", 10, group).isEmpty());
		assertEquals(List.of(3, 2), priorities(dao.getMessageSMSListByStatusLimitGroupNum("SENT", 10, group)));
		assertEquals(1, dao.getMessageSMSListByStatusLimit("SENT", 1).size());
		// Filters the failed rows by the lower-case status name and still expects the priority 1
		// row among them.
		List<DTOBase> failed = MessageSMSUtil.getMessageSMSListByStatus(dao.getMessageSMSListByStatus("FAILED"), "failed");
		assertTrue(failed.stream().anyMatch(m -> m.getId() == last.getId() && ((MessageSMSDTO) m).getMessage().equals("priority 1")));
	}

	@Test
	void testSmsGatewayQueueWritesAndReadsOverItsOwnKeys() {
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_SMS, "");
		SMSDTO sms = new SMSDTO();
		sms.setOwnerCode("TEST");
		sms.setCpNumber("09170000009");
		sms.setMessage("gateway");
		sms.setGroupNum(group);
		sms.setStatus("PROCESSING");
		SMSDAO dao = new SMSDAO();
		dao.executeAdd(sms);

		SMSDTO queued = (SMSDTO) dao.getSMSListByStatusLimitGroupNum("PROCESSING", 10, group).get(0);
		assertEquals("gateway", queued.getMessage());
		queued.setStatus("FAILED");
		dao.executeUpdate(queued);
		assertEquals(queued.getId(), dao.getSMSListByStatusLimitGroupNum("FAILED", 10, group).get(0).getId());
	}

	@Test
	void telegramSendingListTakesTheHighestPrioritiesUpToItsLimitAndSentRowsLeaveIt() throws Exception {
		// Clears rows left by earlier runs, since the sending list is read without a group filter.
		Db.update("DELETE FROM message_telegram WHERE owner_code=?", "TEST");
		List<DTOBase> list = new ArrayList<DTOBase>();
		// Priorities this high put these rows ahead of any other queued rows the sending list
		// might pick.
		for (int priority : new int[] { 900001, 900003, 900002 }) {
			MessageTelegramDTO telegram = new MessageTelegramDTO();
			telegram.setOwnerCode("TEST");
			telegram.setChatId(String.valueOf(group));
			telegram.setMessage("priority " + priority);
			telegram.setPriority(priority);
			telegram.setStatus("PROCESSING");
			list.add(telegram);
		}
		MessageTelegramDAO dao = new MessageTelegramDAO();
		dao.executeAddList(list);

		List<DTOBase> sending = dao.getMessageTelegramListForSendingLimit(2);
		assertEquals(List.of(900003, 900002), priorities(sending));
		MessageTelegramDTO first = (MessageTelegramDTO) sending.get(0);
		first.setStatus("SENT");
		dao.executeUpdate(first);

		assertTrue(dao.getMessageTelegramListByStatus("SENT").stream().anyMatch(m -> m.getId() == first.getId()));
		// Once the first row is sent, the list moves down to 900002 and 900001.
		assertEquals(List.of(900002, 900001), priorities(dao.getMessageTelegramListForSendingLimit(2)));
	}
}
