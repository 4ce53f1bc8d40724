/*
 * Checks that switching the database settings changes the catalog of every later connection from
 * the shared connector. The after-each call restores the local server with the project's default
 * code, so later tests reach the usual database.
 */
package com.drabezo.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Connection;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.util.StringUtil;

class DBSettingsTest {

	/**
	 * Read from the default database resource bundle.
	 */
	private static final String CODE = StringUtil.getResourceBundleValue("CODE", DBSettingsDTO.PROPERTY_DEFAULT_DB);

	@AfterEach
	void backToTheProjectDatabase() {
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_LOCAL, CODE);
	}

	/**
	 * Closes the connection after reading its catalog, so no connection is left open.
	 */
	private static String catalog(Connection conn) throws Exception {
		try (Connection c = conn) {
			return c.getCatalog();
		}
	}

	@Test
	void eachServerSwitchesEveryFollowingConnection() throws Exception {
		DAOConnectorUtil connector = DAOConnectorUtil.getInstance();
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_SMS, "");
		assertEquals("laponhcet_tp", catalog(connector.getConnection()));
		// The code is given in upper case, but the production URL and catalog use it in lower
		// case.
		DBSettingsDTO.setDAOConnectorDBSettings(DBSettingsDTO.SERVER_PRODUCTION, CODE.toUpperCase());
		assertEquals(CODE.toLowerCase(), catalog(connector.getConnection()));
		assertEquals("jdbc:mysql://" + StringUtil.getResourceBundleValue("PRODUCTION_IP_ADDRESS", DBSettingsDTO.PROPERTY_DEFAULT_DB) + "/" + CODE.toLowerCase(), DAOConnectorUtil.getDbSettings().getDbURL());
	}
}
