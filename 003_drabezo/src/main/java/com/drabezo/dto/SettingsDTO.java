/*
 * Holds site-wide settings as plain string fields, each starting empty, with getters and setters
 * over them. getSettings builds a fresh instance carrying the same id, code and field values.
 * getStaticDir picks the static-file directory from a flag and from a check of the host against a
 * configured IP address.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.io.File;

public class SettingsDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Constant key string whose value equals its own name; nothing in this class reads it.
	 */
	public static final String SESSION_SETTINGS = "SESSION_SETTINGS";

	/**
	 * Every field starts as an empty string, so getters return non-null values until a setter is
	 * given null.
	 */
	private String name = "";
	private String logo = "";
	private String address = "";
	private String contactNumber = "";
	private String website = "";
	private String defaultPrimaryColor = "";
	private String defaultSMS = "";

	private String defaultCityCode = "";
	private String defaultReligionCode = "";
	private String defaultPict = "";
	private String localStaticDirectory = "";

	/**
	 * Copies id and code from DTOBase and every field of this class into a new instance. Strings
	 * are immutable, so the copy shares no mutable state with this one.
	 */
	public SettingsDTO getSettings() {
		SettingsDTO settings = new SettingsDTO();
		settings.setId(super.getId());
		settings.setCode(super.getCode());
		settings.setName(name);
		settings.setLogo(logo);
		settings.setAddress(address);
		settings.setContactNumber(contactNumber);
		settings.setWebsite(website);
		settings.setDefaultPrimaryColor(defaultPrimaryColor);
		settings.setDefaultSMS(defaultSMS);
		settings.setDefaultCityCode(defaultCityCode);
		settings.setDefaultReligionCode(defaultReligionCode);
		settings.setDefaultPict(defaultPict);
		settings.setLocalStaticDirectory(localStaticDirectory);
		return settings;
	}

	/**
	 * Returns /static when isAbsolutePath is false. Otherwise the host's IP is compared, ignoring
	 * case, with PRODUCTION_IP_ADDRESS from the resource bundle: a match gives /home/static, and
	 * anything else gives localStaticDirectory, which is empty until set.
	 */
	public String getStaticDir(boolean isAbsolutePath) {
		if (isAbsolutePath) {
			String productionIPAddress = StringUtil.getResourceBundleValue(
					"PRODUCTION_IP_ADDRESS", "com.laponhcet.property.Default_DB");
			// If the looked-up value is null, equalsIgnoreCase returns false and the local
			// directory is used.
			if (WebUtil.getHostIPAddress().equalsIgnoreCase(productionIPAddress))
				return "/home/static";
			else
				return this.localStaticDirectory;
		} else
			return "/static";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getDefaultPrimaryColor() {
		return defaultPrimaryColor;
	}

	public void setDefaultPrimaryColor(String defaultPrimaryColor) {
		this.defaultPrimaryColor = defaultPrimaryColor;
	}

	public String getDefaultSMS() {
		return defaultSMS;
	}

	public void setDefaultSMS(String defaultSMS) {
		this.defaultSMS = defaultSMS;
	}

	public String getDefaultCityCode() {
		return defaultCityCode;
	}

	public void setDefaultCityCode(String defaultCityCode) {
		this.defaultCityCode = defaultCityCode;
	}

	public String getDefaultReligionCode() {
		return defaultReligionCode;
	}

	public void setDefaultReligionCode(String defaultReligionCode) {
		this.defaultReligionCode = defaultReligionCode;
	}

	public String getDefaultPict() {
		return defaultPict;
	}

	public void setDefaultPict(String defaultPict) {
		this.defaultPict = defaultPict;
	}

	public String getLocalStaticDirectory() {
		return localStaticDirectory;
	}

	public void setLocalStaticDirectory(String localStaticDirectory) {
		this.localStaticDirectory = localStaticDirectory;
	}

	public static void main(String args[]) {
		File file = new File(
				"C:\\Users\\devuser\\eclipse-workspace\\.metadata\\.plugins\\org.eclipse.wst.server.core\\tmp1\\wtpwebapps\\ROOT\\static\\NOVA\\travel_place\\01046\\NOVA_IMG_5211_photo_full_54.jpg");
		System.out.println(file.length());
	}
}
