/*
 * Exercises the religion DAO against the live table with an add, update and delete round trip, an
 * update aimed at a missing id, and two failing adds. Each DAO write leaves an ActionResponse in
 * its result map, read through the response helper. An empty type means success and TYPE_FAIL
 * means failure. The after-each cleanup deletes both test names, so a test that stops midway
 * leaves no row for the next run.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.dto.ReligionDTO;
import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.util.StringUtil;

class ReligionDAOTest {

	@AfterEach
	void removeTestRows() throws Exception {
		Db.update("DELETE FROM religion WHERE name IN (?, ?)", "Test Faith", "Test Creed");
	}

	/**
	 * Reads the ActionResponse that the DAO's last write left in its result map under this key.
	 */
	private static ActionResponse response(ReligionDAO dao) {
		return (ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE");
	}

	@Test
	void addTakesTheNextCodeAndUpdateAndDeleteShowInTheLookUps() throws Exception {
		ReligionDAO dao = new ReligionDAO();
		int count = dao.getReligionList().size();
		// The expected code is the current highest code plus one, zero-padded to five characters:
		// a highest code of "00004" parses to 4, becomes 5 and pads to "00005".
		String next = StringUtil.getPadded(String.valueOf(Integer.parseInt(Db.value("SELECT MAX(code) FROM religion")) + 1), 5, "0", true);
		ReligionDTO religion = new ReligionDTO();
		religion.setName("Test Faith");
		dao.executeAdd(religion);
		assertEquals("", response(dao).getType());

		ReligionDTO stored = dao.getReligionByName("Test Faith");
		assertEquals(next, stored.getCode());
		stored.setName("Test Creed");
		dao.executeUpdate(stored);
		assertEquals("Test Creed", dao.getReligionByCode(next).getName());
		assertEquals(next, dao.getReligionListSearchByName("Creed").get(0).getCode());

		dao.executeDelete(stored);
		assertNull(dao.getReligionByCode(next));
		// The list size after the delete must equal the size before the add, so the round trip
		// leaves the table as it found it.
		assertEquals(count, dao.getReligionList().size());
	}

	@Test
	void updateOfAMissingIdFailsAndChangesNothing() throws Exception {
		ReligionDAO dao = new ReligionDAO();
		ReligionDTO religion = dao.getReligionByCode("00002");
		// Pointing the seeded row at an id no row has makes the update match nothing; the DAO must
		// report that as a failure, and the seeded name must survive.
		religion.setId(999999);
		religion.setName("Changed");
		dao.executeUpdate(religion);
		assertEquals(ActionResponse.TYPE_FAIL, response(dao).getType());
		assertEquals("Islam", dao.getReligionByCode("00002").getName());
		assertNull(dao.getReligionByName("Changed"));
	}

	@Test
	void aFailedWriteReportsItsCauseAndAStatementThatCannotBePreparedFailsTheWrite() throws Exception {
		ReligionDAO dao = new ReligionDAO();
		ReligionDTO religion = new ReligionDTO();
		religion.setName(null);
		// The database rejects a null name, and the response message carries that error text.
		dao.executeAdd(religion);
		assertEquals(ActionResponse.TYPE_FAIL, response(dao).getType());
		assertTrue(response(dao).getMessageStr().contains("'name' cannot be null"), response(dao).getMessageStr());

		// Replacing the connector on this DAO alone hands every later call a connection that is
		// already closed, so preparing the insert throws and the add must fail without writing a
		// row.
		dao.daoConnectorUtil = new DAOConnectorUtil() {
			@Override
			public Connection getConnection() {
				Connection conn = super.getConnection();
				try {
					conn.close();
				} catch (SQLException e) {
					throw new IllegalStateException(e);
				}
				return conn;
			}
		};
		religion.setName("Test Faith");
		dao.executeAdd(religion);
		assertEquals(ActionResponse.TYPE_FAIL, response(dao).getType());
		assertNull(dao.getReligionByName("Test Faith"));
		// A null value is bound as SQL NULL and matches no row.
		assertNull(dao.getReligionByCode(null));
	}
}
