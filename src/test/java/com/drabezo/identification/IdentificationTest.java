/*
 * Adds an identification through the DAO's add method, which queues its insert on a connection the
 * caller owns, then finds it in the full list with the identification helpers. A code built from
 * System.nanoTime keeps this row apart from all others.
 */
package com.drabezo.identification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drabezo.base.DTOBase;

class IdentificationTest {

	@Test
	void addedIdentificationIsFoundByCodeAndType() throws Exception {
		String code = "T" + System.nanoTime();
		IdentificationDTO identification = new IdentificationDTO();
		identification.setCode(code);
		identification.setType(IdentificationDTO.TYPE_FACEKEEPER_ID);
		identification.setDetails("FK-" + code);
		identification.setAddedBy("TEST");
		identification.setBaseDataOnInsert();

		// add queues the insert on the caller's connection; the caller runs and commits it
		IdentificationDAO dao = new IdentificationDAO();
		Connection conn = dao.daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		dao.add(conn, prepStmntList, identification);
		prepStmntList.get(0).executeUpdate();
		conn.commit();
		conn.close();

		List<DTOBase> list = dao.getIdentificationList();
		// The type is given in lower case and is still expected to match the stored type, while a
		// type the entry lacks yields null.
		assertEquals("FK-" + code, IdentificationUtil.getIdentificationByCodeType(list, code, "facekeeper id").getDetails());
		// Exactly one entry carries this code.
		assertEquals(1, IdentificationUtil.getIdentificationListByCode(list, code).size());
		assertNull(IdentificationUtil.getIdentificationByCodeType(list, code, "PASSPORT"));
	}
}
