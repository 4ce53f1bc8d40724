/*
 * Test helpers that each open a JDBC connection to the local MySQL database named by the default
 * bundle, run one parameterised statement and close everything before returning.
 */
package com.drabezo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.drabezo.dto.DBSettingsDTO;
import com.drabezo.util.StringUtil;

/** Reads and writes the seeded test database directly, to check what the program stored. */
public class Db {

	private static final String BUNDLE = DBSettingsDTO.PROPERTY_DEFAULT_DB;

	public static Connection connect() throws Exception {
		// The database name is the bundle's CODE value lowercased, and the user and password come
		// from the same bundle.
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1/" + StringUtil.getResourceBundleValue("CODE", BUNDLE).toLowerCase(),
				StringUtil.getResourceBundleValue("DB_USER", BUNDLE), StringUtil.getResourceBundleValue("DB_PASSWORD", BUNDLE));
	}

	/** First column of the first row, or null. */
	public static String value(String sql, Object... params) throws Exception {
		try (Connection conn = connect(); PreparedStatement ps = conn.prepareStatement(sql)) {
			// Parameters bind in order to the 1-based placeholders, so their count must match the
			// question marks.
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
	}

	public static int update(String sql, Object... params) throws Exception {
		try (Connection conn = connect(); PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				ps.setObject(i + 1, params[i]);
			int n = ps.executeUpdate();
			// Commits only when the driver has auto-commit off, so either way the change is
			// visible to the next connection.
			if (!conn.getAutoCommit())
				conn.commit();
			return n;
		}
	}
}
