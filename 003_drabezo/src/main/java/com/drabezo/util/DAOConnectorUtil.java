package com.drabezo.util;

import com.drabezo.Security;
import com.drabezo.dao.MessageSMSDAO;
import com.drabezo.dto.DBSettingsDTO;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/*
 * Main connector to the database.
 */
public class DAOConnectorUtil implements Serializable {
		
	private static final long serialVersionUID = 1L;
	public static final String SERVER_LOCATION_LOCAL = "LOCAL";
	public static final String SERVER_LOCATION_INTERNET = "INTERNET";
	public static final String SERVER_LOCATION_FACEKEEPER1 = "FACEKEEPER1";
	
	private static DAOConnectorUtil daoConnector = null;
	private static DBSettingsDTO dbSettings = null;
	/**
	 * Public and static, so assigning it later switches every following connection to another key
	 * set.
	 */
	public static String serverLocation = null;
	
	public static synchronized DAOConnectorUtil getInstance() {
		if (null == daoConnector) {
			daoConnector = new DAOConnectorUtil();
			dbSettings = new DBSettingsDTO("LOCAL");
		}
		
		return daoConnector;
	}

	public Connection getConnection() {
		Connection con = null;
		boolean isAuthorized = false;
		// On Windows a valid security key file is required
		if (Security.isOSWindows()) {
			if (Security.isSecurityFileExist() && Security.isSecurityFileHasContent()) {
				if (Security.isSecurityKeyFileValid()) {
					isAuthorized = true;
				} else {
					System.out.println("Invalid Security file");
					System.out.println("Unauthorized used of Acme Software detected.  Please contact support@acme.example");
				}
			} else {
				System.out.println("Security file not found: " + Security.KEY_FILE.getAbsolutePath());
				System.out.println("Unauthorized used of Acme Software detected.  Please contact support@acme.example");
			}
		} else {		
			isAuthorized = true;
		}
		
		if (isAuthorized) {
			try {
				Class.forName(dbSettings.getDbDriver()).newInstance();
				con = DriverManager.getConnection(dbSettings.getDbURL(), dbSettings.getDbUser(), dbSettings.getDbPassword());
				con.setAutoCommit(false);
			} catch (Exception e) {
				System.out.println("Error connection at " + dbSettings.getDbURL());
			}
		}
		
		return con;
	}

	public Connection getAuthorizedConnection() {
		Connection conn = null;
		String userName = "";
		String password = "";
		String url = "";
		String driver = "";

		// A location matching none of the three constants leaves driver empty, so Class.forName
		// throws and null is returned.
		if (serverLocation == null) {
			// The default location is read only once, on first use.
			serverLocation = StringUtil.getResourceBundleValue(
					"SERVER_LOCATION_DEFAULT",
					"com.drabezo.property.DB");
		}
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
			
			Class.forName(driver).newInstance();

			conn = DriverManager.getConnection(url, userName, password);
			// Auto-commit is off, so callers must commit or roll back themselves.
			conn.setAutoCommit(false);
		} catch (Exception e) {
			System.out.println("Error connection at " + serverLocation);
			e.printStackTrace();
		}

		// Null on any failure, so callers must check the result.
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

	public static DBSettingsDTO getDbSettings() {
		return dbSettings;
	}

	public static void setDbSettings(DBSettingsDTO dbSettings) {
		DAOConnectorUtil.dbSettings = dbSettings;
	}
		
	public static void main(String[]args) {
		MessageSMSDAO messageSMSDAO = new MessageSMSDAO();
		DAOConnectorUtil daoConnectorUtil = messageSMSDAO.daoConnectorUtil;
		setDbSettings(new DBSettingsDTO("LOCAL"));
		Connection con = messageSMSDAO.daoConnectorUtil.getConnection();
		System.out.println(con == null);
		System.out.println(messageSMSDAO.getMessageSMSListByStatus("PROCESSING").size());
	}
	
}
