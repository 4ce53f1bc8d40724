/*
 * Round-trips an update key and a note through their DAOs against the database. Both tests tag
 * their rows with a per-instance string built from System.nanoTime, so lookups pick out only this
 * run's rows among any others. The update key is deleted by running the statement that delete
 * queues on a connection the caller owns, while the note is deleted with executeDelete.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.NoteDTO;
import com.drabezo.dto.UpdateKeyDTO;

class UpdateKeyNoteTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own tag.
	 */
	private final String unique = "T" + System.nanoTime();

	@Test
	void updateKeyIsFoundByUserAndByNumberUntilDeleted() throws Exception {
		UpdateKeyDTO updateKey = new UpdateKeyDTO();
		updateKey.setUserCode(unique);
		updateKey.setCpNumber(unique + "A");
		UpdateKeyDAO dao = new UpdateKeyDAO();
		dao.executeAdd(updateKey);
		// The update-key DAO files its response under SESSION_MESSAGE, not the key the other DAO
		// tests read.
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_MESSAGE")).getType());

		UpdateKeyDTO stored = dao.getUpdateKeyByUserCode(unique);
		stored.setCpNumber(unique + "B");
		dao.executeUpdate(stored);
		assertEquals(unique, dao.getUpdateKeyByCPNumber(unique + "B").getUserCode());

		// delete queues the statement on the caller's connection (executeDelete does nothing)
		Connection conn = dao.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		dao.delete(conn, prepStmntList, stored);
		// Running the one queued statement and committing it is what removes the row; without the
		// commit the lookup could still find it.
		prepStmntList.get(0).executeUpdate();
		conn.commit();
		conn.close();
		assertNull(dao.getUpdateKeyByUserCode(unique));
	}

	/**
	 * Picks this run's note out of the notes listed for the test month by its text prefix, and
	 * returns null when there is none, which is how the deletion is checked.
	 */
	private NoteDTO noteOfMarch2031(NoteDAO dao) {
		for (DTOBase obj : dao.getNoteByMonthYear(3, 2031)) {
			if (((NoteDTO) obj).getNotes().startsWith(unique))
				return (NoteDTO) obj;
		}
		return null;
	}

	@Test
	void noteIsListedInItsMonthUntilDeleted() {
		NoteDTO note = new NoteDTO();
		note.setDate(Timestamp.valueOf("2031-03-10 00:00:00"));
		note.setNotes(unique);
		note.setAddedBy("000000000001");
		NoteDAO dao = new NoteDAO();
		dao.executeAdd(note);

		NoteDTO stored = noteOfMarch2031(dao);
		assertEquals("000000000001", stored.getAddedBy());
		stored.setNotes(unique + " moved");
		// Moving the note to the last day of the month must keep it in that month's listing and
		// out of the next month's, which checks the month bounds at the month's end.
		stored.setDate(Timestamp.valueOf("2031-03-31 00:00:00"));
		dao.executeUpdate(stored);
		assertEquals(unique + " moved", noteOfMarch2031(dao).getNotes());
		assertTrue(dao.getNoteByMonthYear(4, 2031).stream().noneMatch(n -> ((NoteDTO) n).getNotes().startsWith(unique)));

		dao.executeDelete(stored);
		assertNull(noteOfMarch2031(dao));
	}
}
