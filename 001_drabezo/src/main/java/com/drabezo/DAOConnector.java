/*
 * Supplies JDBC connections whose settings come from the com.drabezo.property.DB resource bundle.
 * getInstance lazily creates the single instance and reads SERVER_LOCATION_DEFAULT into the static
 * serverLocation. getAuthorizedConnection matches serverLocation against LOCAL, INTERNET or
 * FACEKEEPER1 to choose the USER_ID_, PASSWORD_, URL_ and DRIVER_ keys. Connections come back with
 * auto-commit off, so callers commit or roll back themselves. The close overloads ignore nulls and
 * print SQL errors instead of throwing.
 */
package com.drabezo;

import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Singleton that opens JDBC connections from the com.drabezo.property.DB bundle, choosing the
 * key set named by serverLocation.
 */
public class DAOConnector implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String SERVER_LOCATION_LOCAL = "LOCAL";
	public static final String SERVER_LOCATION_INTERNET = "INTERNET";
	public static final String SERVER_LOCATION_FACEKEEPER1 = "FACEKEEPER1";
	private static DAOConnector daoConnector = null;
	/**
	 * Public and mutable. The first getInstance call overwrites any value set before it; a later
	 * assignment changes which keys every following connection uses.
	 */
	public static String serverLocation = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance and read the location
	 * once.
	 */
	public static synchronized DAOConnector getInstance() {
		if (daoConnector == null) {
			daoConnector = new DAOConnector();
			serverLocation = StringUtil.getResourceBundleValue(
					"SERVER_LOCATION_DEFAULT",
					"com.drabezo.property.DB");
		}
		return daoConnector;
	}

	public Connection getConnection() {
		return getAuthorizedConnection();
	}

	public Connection getAuthorizedConnection() {
		Connection conn = null;
		String userName = "";
		String password = "";
		String url = "";
		String driver = "";

		// If serverLocation matches none of the three names, driver stays empty, Class.forName
		// fails, and the catch below leaves conn null.
		try {
			if (serverLocation.equalsIgnoreCase("LOCAL")) {
				userName = StringUtil.getResourceBundleValue(
						"USER_ID_LOCAL",
						"com.drabezo.property.DB");
				password = StringUtil
						.getResourceBundleValue(
								"PASSWORD_LOCAL",
								"com.drabezo.property.DB");
				url = StringUtil.getResourceBundleValue(
						"URL_LOCAL", "com.drabezo.property.DB");
				driver = StringUtil
						.getResourceBundleValue(
								"DRIVER_LOCAL",
								"com.drabezo.property.DB");
			} else if (serverLocation.equalsIgnoreCase("INTERNET")) {
				userName = StringUtil
						.getResourceBundleValue(
								"USER_ID_INTERNET",
								"com.drabezo.property.DB");
				password = StringUtil
						.getResourceBundleValue(
								"PASSWORD_INTERNET",
								"com.drabezo.property.DB");
				url = StringUtil.getResourceBundleValue(
						"URL_INTERNET",
						"com.drabezo.property.DB");
				driver = StringUtil
						.getResourceBundleValue(
								"DRIVER_INTERNET",
								"com.drabezo.property.DB");
			} else if (serverLocation.equalsIgnoreCase("FACEKEEPER1")) {
				userName = StringUtil
						.getResourceBundleValue(
								"USER_ID_FACEKEEPER1",
								"com.drabezo.property.DB");
				password = StringUtil
						.getResourceBundleValue(
								"PASSWORD_FACEKEEPER1",
								"com.drabezo.property.DB");
				url = StringUtil.getResourceBundleValue(
						"URL_FACEKEEPER1",
						"com.drabezo.property.DB");
				driver = StringUtil
						.getResourceBundleValue(
								"DRIVER_FACEKEEPER1",
								"com.drabezo.property.DB");
			}
			
			// Loading and instantiating the driver class makes it available to DriverManager
			// before the connection is requested.
			Class.forName(driver).newInstance();

			conn = DriverManager.getConnection(url, userName, password);
			// With auto-commit off, nothing is saved until the caller commits on this connection.
			conn.setAutoCommit(false);
		} catch (Exception e) {
			System.out.println("Error connection at " + serverLocation);
			e.printStackTrace();
		}

		return conn;
	}

	public void close(PreparedStatement prepStmnt) {
		try {
			if (prepStmnt != null) {
				prepStmnt.close();
			}
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}

	public void close(Connection con) {
		try {
			if (con != null) {
				con.close();
			}
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}

	public void close(ResultSet res) {
		try {
			if (res != null) {
				res.close();
			}
		} catch (SQLException sqlExcep) {
			sqlExcep.printStackTrace();
		}
	}
}
