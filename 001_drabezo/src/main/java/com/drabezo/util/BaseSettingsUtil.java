/*
 * Holds only static string constants, with no logic: property keys, project and owner codes,
 * network and upload settings, and guest and home link codes.
 */
package com.drabezo.util;

import java.io.Serializable;

/**
 * Project-wide constants. The TP_PROPERTY_* keys sit under com.drabezo, and the
 * PROJECT_PROPERTY_* keys under PROJECT_BASE_PACKAGE.
 */
public class BaseSettingsUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static final String TP_PROPERTY_DB = "com.drabezo.property.DB";
	public static final String TP_PROPERTY_SQL = "com.drabezo.property.SQL";
	public static final String TP_PROPERTY_DEFAULT_LINK = "com.drabezo.property.Default_Link";
	
	/** Base Settings */
	public static final String PROJECT_BASE_PACKAGE = "com.facekeeper";
	/**
	 * PROJECT_CODE and OWNER_CODE_BCC hold the same value, so a string compared with either gives
	 * the same result.
	 */
	public static final String PROJECT_CODE = "BCC";
	
	public static final String OWNER_CODE_BCC = "BCC";
	public static final String OWNER_CODE_FBC = "FBC";
	public static final String OWNER_CODE_FAST = "FAST";
	public static final String OWNER_CODE_APG = "APG";
	public static final String OWNER_CODE_ACATECHCAB = "ACATECHCAB";
	public static final String OWNER_CODE_ACATECHBAG = "ACATECHBAG";
	public static final String OWNER_CODE_ACATECHCDO = "ACATECHCDO";
	public static final String OWNER_CODE_NNC = "NNC";
	public static final String OWNER_CODE_CLMMRH = "CLMMRH";
	public static final String OWNER_CODE_BCHO = "BCHO";
	public static final String OWNER_CODE_INVENTORY = "INVENTORY";
	public static final String OWNER_CODE_TCAW = "TCAW";
	public static final String OWNER_CODE_PCSNIC = "PCSNIC";
	public static final String OWNER_CODE_TECHNOPAL = "TECHNOPAL";
	public static final String OWNER_CODE_TEST = "TEST";
	public static final String OWNER_CODE_FK = "FK";
	
	public static final String PROJECT_IP_ADDRESS_INTERNET = "203.0.113.10";
	/**
	 * A bare relative name with no path separators.
	 */
	public static final String PROJECT_PATH_UPLOAD = "upload";
	
	public static final String USER_GUEST_HOME_LINK_CODE = "G001";
	/**
	 * Kept as a String so its leading zeros survive; as an int it would become 0.
	 */
	public static final String USER_GUEST_USER_CODE = "000";
	public static final String USER_TP_HOME_LINK_CODE = "U001";
	
	/**
	 * These keys spell out the base package as a literal instead of building on
	 * PROJECT_BASE_PACKAGE, so changing that constant leaves them unchanged.
	 */
	public static final String PROJECT_PROPERTY_SQL = "com.facekeeper.property.SQL";
	public static final String PROJECT_PROPERTY_SETTINGS = "com.facekeeper.property.Settings";
}
