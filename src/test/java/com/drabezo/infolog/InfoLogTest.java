/*
 * Logs a prepared UPDATE as an info-log row instead of running it, then replays it. addInfoLogList
 * appends the logging insert to the caller's statement list. Running only that insert stores the
 * update as SQL text with its values inlined. The row keeps its old value until executeInstruction
 * runs the stored text, after which the status update marks the log executed.
 */
package com.drabezo.infolog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.base.DTOBase;

class InfoLogTest {

	@Test
	void loggedStatementIsStoredAsSqlTextAndItsReplayChangesTheRowAndTheStatus() throws Exception {
		String code = "T" + System.nanoTime();
		Db.update("INSERT INTO identification (code, type, details) VALUES (?, ?, ?)", code, "FACEKEEPER ID", "before");

		// the statement is logged here and only replayed later, as on another site
		InfoLogDAO dao = new InfoLogDAO();
		Connection conn = dao.daoConnectorUtil.getConnection();
		PreparedStatement ps = conn.prepareStatement("UPDATE identification SET details=? WHERE code=?");
		ps.setString(1, "after");
		ps.setString(2, code);
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		prepStmntList.add(ps);
		DTOBase by = new DTOBase();
		by.setAddedBy("TEST");
		dao.addInfoLogList(conn, prepStmntList, by);
		// Index 1 holds the info-log insert that addInfoLogList appended; the UPDATE at index 0 is
		// never run, which is why the row still says "before".
		prepStmntList.get(1).executeUpdate();
		conn.commit();
		conn.close();

		// Rows with an empty status are the ones not yet replayed, and the unique code picks out
		// this run's row.
		List<DTOBase> pending = dao.getInfoLogListByStatus("").stream()
				.filter(i -> ((InfoLogDTO) i).getInstruction().contains(code)).collect(Collectors.toList());
		// The bound values appear inline and quoted in the stored text.
		assertEquals("UPDATE identification SET details='after' WHERE code='" + code + "'", ((InfoLogDTO) pending.get(0)).getInstruction());
		assertEquals("before", Db.value("SELECT details FROM identification WHERE code=?", code));

		assertEquals("", dao.executeInstruction(pending).getType());
		dao.executeUpdateInfoLogListStatus(dao.daoConnectorUtil.getConnection(), pending, InfoLogDTO.STATUS_EXECUTED);
		assertEquals("after", Db.value("SELECT details FROM identification WHERE code=?", code));
		assertEquals("EXECUTED", Db.value("SELECT status FROM info_log WHERE id=?", pending.get(0).getId()));
	}
}
