/*
 * Opens database connections from one shared set of settings and closes JDBC resources without
 * throwing. On Windows, getConnection first checks the security key file through Security and
 * gives no connection when the check fails; on other systems it connects directly. The settings
 * are static and shared by every instance. getInstance or setDbSettings must run before
 * getConnection so that dbSettings is set.
 */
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
	
	private static DAOConnectorUtil daoConnector = null;
	private static DBSettingsDTO dbSettings = null;
	
	/**
	 * Synchronized so that concurrent first calls create only one instance. The first call also
	 * resets dbSettings to the "LOCAL" settings, replacing any value set earlier through
	 * setDbSettings.
	 */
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
		
		// Returns null both when the security check fails and when connecting throws, so callers
		// must check for null.
		if (isAuthorized) {
			try {
				Class.forName(dbSettings.getDbDriver()).newInstance();
				con = DriverManager.getConnection(dbSettings.getDbURL(), dbSettings.getDbUser(), dbSettings.getDbPassword());
				// Auto-commit is off, so changes on this connection are kept only when the caller
				// commits.
				con.setAutoCommit(false);
			} catch (Exception e) {
				System.out.println("Error connection at " + dbSettings.getDbURL());
			}
		}
		
		return con;
	}

	/**
	 * Each close overload accepts null and only prints a SQLException, so cleanup code can call it
	 * without checks.
	 */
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

	/**
	 * Replaces the settings for every instance, and for any connection opened afterwards.
	 */
	public static void setDbSettings(DBSettingsDTO dbSettings) {
		DAOConnectorUtil.dbSettings = dbSettings;
	}
		
	public static void main(String[]args) {
		MessageSMSDAO messageSMSDAO = new MessageSMSDAO();
		DAOConnectorUtil daoConnectorUtil = messageSMSDAO.daoConnectorUtil;
		// Sets the settings directly, since this run never calls getInstance. It then prints
		// whether a connection was obtained and how many SMS messages have the status
		// "PROCESSING".
		setDbSettings(new DBSettingsDTO("LOCAL"));
		Connection con = messageSMSDAO.daoConnectorUtil.getConnection();
		System.out.println(con == null);
		System.out.println(messageSMSDAO.getMessageSMSListByStatus("PROCESSING").size());
	}
	
}
