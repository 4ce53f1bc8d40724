/*
 * Exercises UserContactDAO against the database, with one test user inserted before each test and
 * every row it caused removed afterwards. The Telegram tests call executeTelegramList, which saves
 * the update id, the contacts, a welcome message for the new contact and info_log entries. One
 * test checks that all of these are written together. The other checks that nothing stays when one
 * statement fails.
 */
package com.drabezo.usercontact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.dao.UserDAO;
import com.drabezo.dto.UserDTO;

class UserContactDAOTest {

	/**
	 * The user code is fixed so removeTestRows can delete exactly this user's rows.
	 */
	private static final String CODE = "I10000000002";
	/**
	 * These two fields hold the highest message_telegram and info_log ids taken before the test,
	 * so rows the test added are those with a greater id.
	 */
	private String lastMessageId;
	private String lastInfoLogId;

	@BeforeEach
	void addTestUser() throws Exception {
		Db.update("INSERT INTO user (code, user_name, password, last_name, first_name, middle_name) VALUES (?, ?, ?, ?, ?, ?)", CODE, "pgarcia", "pedro123", "Garcia", "Pedro", "Luna");
		// COALESCE turns the MAX of an empty table into 0, so "id > 0" still selects every new
		// row.
		lastMessageId = Db.value("SELECT COALESCE(MAX(id), 0) FROM message_telegram");
		lastInfoLogId = Db.value("SELECT COALESCE(MAX(id), 0) FROM info_log");
	}

	@AfterEach
	void removeTestRows() throws Exception {
		Db.update("DELETE FROM user WHERE code=?", CODE);
		Db.update("DELETE FROM user_contact WHERE user_code=?", CODE);
		Db.update("DELETE FROM message_telegram WHERE id>?", lastMessageId);
		Db.update("DELETE FROM info_log WHERE id>?", lastInfoLogId);
		// update_id is put back to 0 after each test; the rollback test relies on that value being
		// unchanged by a failed batch.
		Db.update("UPDATE telegram_settings SET update_id=?", 0);
	}

	private static UserContactDTO contact(String type, String value) {
		UserContactDTO contact = new UserContactDTO();
		contact.setUserCode(CODE);
		contact.setContactName("Pedro Garcia");
		contact.setContactType(type);
		contact.setContact(value);
		contact.setRecordStatus(DTOBase.RECORD_STATUS_FOR_ADDITION);
		return contact;
	}

	@Test
	void addUpdateAndDeleteShowInTheLists() {
		UserContactDAO dao = new UserContactDAO();
		dao.executeAddList(List.of(contact("EMAIL", "pedro@example.com")));
		// The DAO returns DTOBase elements, so the first, and here only, contact is cast back to
		// UserContactDTO.
		UserContactDTO stored = (UserContactDTO) dao.getUserContactListByUserCode(CODE).get(0);
		assertEquals("pedro@example.com", stored.getContact());
		assertEquals("<a href='mailto:pedro@example.com' target='_blank' rel='noopener noreferrer'>pedro@example.com</a>",
				UserContactUtil.getUserContactListStr(dao.getUserContactListByUserCode(CODE)));

		UserDAO userDAO = new UserDAO();
		UserDTO user = userDAO.getUserByCode(CODE);
		user.setUserName("pgarcia2");
		stored.setContact("pedro.garcia@example.com");
		stored.setRecordStatus(DTOBase.RECORD_STATUS_FOR_UPDATE);
		// One call updates both the user name and the contact marked for update.
		userDAO.executeUpdateUserNamePasswordCPNumber(user, stored);
		assertEquals("pgarcia2", userDAO.getUserByCode(CODE).getUserName());
		assertEquals("pedro.garcia@example.com", UserContactUtil.getUserContactByContactType(dao.getUserContactListByUserCode(CODE), "EMAIL").getContact());

		dao.executeDelete(stored);
		assertEquals(0, dao.getUserContactListByUserCode(CODE).size());
	}

	@Test
	void telegramBatchStoresUpdateIdContactsWelcomeMessageAndLogInOneTransaction() throws Exception {
		UserContactDAO dao = new UserContactDAO();
		dao.executeAddList(List.of(contact("TELEGRAM", "800100200")));
		UserContactDTO known = (UserContactDTO) dao.getUserContactListByUserCode(CODE).get(0);
		known.setRemarks("renewed");
		// known was read back with its id and gets new remarks, while the second contact is new,
		// so the batch holds one change and one addition.
		dao.executeTelegramList(List.of(known, contact("TELEGRAM", "800100300")), 4242, "DRABEZO", "drabezo_bot");
		// An empty response type means the batch ended without failure.
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		assertEquals("4242", Db.value("SELECT update_id FROM telegram_settings"));
		List<DTOBase> telegram = dao.getUserContactListByContactType("TELEGRAM");
		assertEquals("renewed", UserContactUtil.getUserContacByUserCode(telegram, CODE).getRemarks());
		assertEquals(2, UserContactUtil.getUserContactListByUserCode(telegram, CODE).size());
		String message = Db.value("SELECT message FROM message_telegram WHERE id>? AND chat_id=?", lastMessageId, "800100300");
		assertTrue(message.startsWith("Welcome to the official Telegram Bot of drabezo_bot"), message);
		// The message must end with the user's first, middle and last names in that order.
		assertTrue(message.endsWith("Pedro Luna Garcia"), message);
		// LEFT(instruction, 62) keeps exactly the 62 characters of the expected text, so anything
		// after it, such as a WHERE clause, is not compared. ORDER BY id makes the first logged
		// statement the one that is read.
		assertEquals("UPDATE user_contact SET contact='800100200', remarks='renewed'",
				Db.value("SELECT LEFT(instruction, 62) FROM info_log WHERE id>? ORDER BY id", lastInfoLogId));
		assertEquals("2", Db.value("SELECT COUNT(*) FROM info_log WHERE id>?", lastInfoLogId));
	}

	@Test
	void aFailingStatementRollsBackTheWholeTelegramBatch() throws Exception {
		UserContactDAO dao = new UserContactDAO();
		UserContactDTO missing = contact("TELEGRAM", "800100400");
		// Id 999999 belongs to no row this test created, and the status makes the batch try to
		// update it, which is what makes the batch fail after the valid addition.
		missing.setId(999999);
		missing.setRecordStatus(DTOBase.RECORD_STATUS_FOR_UPDATE);
		dao.executeTelegramList(List.of(contact("TELEGRAM", "800100500"), missing), 4343, "DRABEZO", "drabezo_bot");
		assertEquals(ActionResponse.TYPE_FAIL, ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		// Every check below expects the state from before the call: the update id back at 0, no
		// contact, no message and no log row.
		assertEquals("0", Db.value("SELECT update_id FROM telegram_settings"));
		assertEquals(0, dao.getUserContactListByUserCode(CODE).size());
		assertEquals("0", Db.value("SELECT COUNT(*) FROM message_telegram WHERE id>?", lastMessageId));
		assertEquals("0", Db.value("SELECT COUNT(*) FROM info_log WHERE id>?", lastInfoLogId));
	}
}
