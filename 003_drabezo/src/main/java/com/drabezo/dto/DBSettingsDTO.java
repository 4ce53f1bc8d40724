/*
 * Gathers database connection settings (user, password, driver, production host and a database
 * code) from the com.laponhcet.property.Default_DB resource bundle and builds a MySQL JDBC URL
 * from them. The constructor picks the URL by server kind. The static setDAOConnectorDBSettings
 * builds a settings object, replaces its URL with one based on a given owner code, and hands it to
 * DAOConnectorUtil.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.util.StringUtil;

public class DBSettingsDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	
	public static final String SERVER_PRODUCTION="PRODUCTION";
	public static final String SERVER_LOCAL="LOCAL";
	public static final String SERVER_SMS="SMS";
	
	public static final String PROPERTY_TPSQL="com.drabezo.property.TPSQL";
	public static final String PROPERTY_SQL="com.laponhcet.property.SQL";
	public static final String PROPERTY_DEFAULT_DB="com.laponhcet.property.Default_DB";
	private String productionIPAddress;
	private String dbUser;
	private String dbPassword;
	private String dbURL;
	private String dbDriver;

	public DBSettingsDTO(String server) {
		this.setCode(StringUtil.getResourceBundleValue(
				"CODE", PROPERTY_DEFAULT_DB));
		this.productionIPAddress=StringUtil.getResourceBundleValue(
				"PRODUCTION_IP_ADDRESS", PROPERTY_DEFAULT_DB);
		
		this.dbURL="";
		// Server names are compared without regard to case, so "production" also matches. Any
		// value other than PRODUCTION or SMS, LOCAL included, falls through to localhost, and a
		// null server throws NullPointerException.
		if(server.equalsIgnoreCase(DBSettingsDTO.SERVER_PRODUCTION)) {
			this.dbURL="jdbc:mysql://"+this.productionIPAddress+"/"+this.getCode().toLowerCase();
		}else if (server.equalsIgnoreCase(DBSettingsDTO.SERVER_SMS)){
			this.dbURL="jdbc:mysql://"+this.productionIPAddress+"/"+"laponhcet_tp";
		}else{
			this.dbURL="jdbc:mysql://localhost/"+this.getCode().toLowerCase();			
		}
		
		this.dbUser = StringUtil.getResourceBundleValue(
				"DB_USER", PROPERTY_DEFAULT_DB);
		this.dbPassword = StringUtil.getResourceBundleValue(
				"DB_PASSWORD", PROPERTY_DEFAULT_DB);
		this.dbDriver = StringUtil.getResourceBundleValue(
				"DB_DRIVER", PROPERTY_DEFAULT_DB);
	}
	
	public static void setDAOConnectorDBSettings(String server, String ownerCode){
		DBSettingsDTO dbSettings = null;
		String dbURL="";
		
		if(server.equalsIgnoreCase(DBSettingsDTO.SERVER_PRODUCTION)){
			dbSettings = new DBSettingsDTO(DBSettingsDTO.SERVER_PRODUCTION);
			dbURL="jdbc:mysql://"+dbSettings.getProductionIPAddress()+"/"+ownerCode.toLowerCase();
		}else 	if(server.equalsIgnoreCase(DBSettingsDTO.SERVER_SMS)){
			// An SMS request builds its settings through the PRODUCTION path of the constructor;
			// the URL computed there is replaced at setDbURL below.
			dbSettings = new DBSettingsDTO(DBSettingsDTO.SERVER_PRODUCTION);
			dbURL="jdbc:mysql://"+dbSettings.getProductionIPAddress()+"/"+"laponhcet_tp";
		}else{
			dbSettings = new DBSettingsDTO(DBSettingsDTO.SERVER_LOCAL);
			dbURL="jdbc:mysql://localhost/"+ownerCode.toLowerCase();
		}
		// This overwrites the URL the constructor built, so only the ownerCode-based URL reaches
		// DAOConnectorUtil.
		dbSettings.setDbURL(dbURL);
		
		DAOConnectorUtil.getInstance();
		DAOConnectorUtil.setDbSettings(dbSettings);
	}
	
	public String getProductionIPAddress() {
		return productionIPAddress;
	}

	public void setProductionIPAddress(String productionIPAddress) {
		this.productionIPAddress = productionIPAddress;
	}

	public String getDbUser() {
		return dbUser;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbPassword() {
		return dbPassword;
	}

	public void setDbPassword(String dbPassword) {
		this.dbPassword = dbPassword;
	}
	public String getDbURL() {
		return dbURL;
	}
	public void setDbURL(String dbURL) {
		this.dbURL = dbURL;
	}
	public String getDbDriver() {
		return dbDriver;
	}
	public void setDbDriver(String dbDriver) {
		this.dbDriver = dbDriver;
	}
}
