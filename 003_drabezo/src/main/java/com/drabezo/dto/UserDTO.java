/*
 * Models a user record: login credentials, name parts, birth details, addresses, contacts, group
 * and linked lists, plus string constants for session keys, name prefixes and suffixes, gender,
 * marital status and actions. The constructor fills string, nested DTO and list fields with empty
 * strings, new DTOs and empty lists, and sets the code to the guest code. getName builds the
 * display name through StringUtil and WebUtil, and getTableData reuses it to produce a two-column
 * row. getUser returns a partial copy that shares its nested objects and lists with the original.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDTO extends DTOBase {
	private static final long serialVersionUID = 1L;

	/**
	 * Session key names; their values equal the constant names.
	 */
	public static final String SESSION_USER = "SESSION_USER";
	public static final String SESSION_USER_LIST = "SESSION_USER_LIST";
	public static final String SESSION_USER_DATA_TABLE = "SESSION_USER_DATA_TABLE";

	/**
	 * Code the constructor gives every new UserDTO, so an object whose code is never set keeps
	 * this value.
	 */
	public static final String USER_CODE_GUEST = "0";

	/**
	 * Order matters: isGenderMaleByPrefixName and isGenderFemaleByPrefixName read entries by index
	 * (0, 1, 2 and 7), so inserting or removing an entry shifts which titles they test.
	 */
	public static final String[] PREFIX_NAME_LIST = { "MS.", "MRS.", "MR.", "DR.", "ATTY.", "PROF.", "ENGR.", "REV FR.",
			"PASTOR" };
	/**
	 * Suffix choices; nothing in this class checks suffixName against this list.
	 */
	public static final String SUFFIX_NAME_LIST[] = { "JR.", "SR.", "I", "II", "III", "IV", "V", "VI", "VII", "VIII",
			"IX", "X" };

	/**
	 * getGenderInitial compares gender with GENDER_MALE ignoring case; GENDER_FEMALE is not
	 * consulted there.
	 */
	public static final String GENDER_MALE = "MALE";
	public static final String GENDER_FEMALE = "FEMALE";

	/**
	 * Values for maritalStatus; the constructor leaves it empty and no method here checks it
	 * against these.
	 */
	public static final String MARITAL_STATUS_SINGLE = "SINGLE";
	public static final String MARITAL_STATUS_MARRIED = "MARRIED";
	public static final String MARITAL_STATUS_DIVORCED = "DIVORCED";
	public static final String MARITAL_STATUS_SEPARATED = "SEPARATED";
	public static final String MARITAL_STATUS_WIDOWED = "WIDOWED";

	/**
	 * Three-letter country code constant, not read elsewhere in this class.
	 */
	public static final String COUNTRY_CODE_PHILIPPINES = "PHL";

	/**
	 * Action names whose string values equal the constant names.
	 */
	public static final String ACTION_PREPARE_LOGIN = "ACTION_PREPARE_LOGIN";
	public static final String ACTION_LOGIN = "ACTION_LOGIN";
	public static final String ACTION_SEARCH_USER = "ACTION_SEARCH_USER";
	public static final String ACTION_REGISTER = "ACTION_REGISTER";
	public static final String ACTION_REGISTER_VALIDATE = "ACTION_REGISTER_VALIDATE";
	public static final String ACTION_SEARCH_BY_NAME = "ACTION_SEARCH_BY_NAME";
	public static final String ACTION_SEND_PASSWORD_BY_EMAIL = "ACTION_SEND_PASSWORD_BY_EMAIL";

	private String userName;
	private String password;
	private String lastName;
	private String firstName;
	private String middleName;
	private String prefixName;
	private String suffixName;
	private String suffixNameOther;
	/**
	 * Nested DTO fields like this one are replaced, not copied, by their setters, so one
	 * CountryDTO can be shared by several users.
	 */
	private CountryDTO citizenshipCountry;
	private Date birthDate;
	private CountryDTO birthPlaceCountry;
	private CityDTO birthPlaceCity;
	private String birthPlace;
	private String gender;
	private ReligionDTO religion;
	private String maritalStatus;
	/**
	 * Starts true in the constructor; getStatusStr and isActive read it.
	 */
	private boolean isActive;

	private String rfid;
	private String facebookId;
	private String otherTitle;
	private String streetPermanent;
	private String barangayPermanent;
	private String streetPresent;
	private String barangayPresent;
	private String citizenship;
	private String passportNumber;
	private String occupation;
	private String cpNumber;
	private String landlineNumber;
	private String emailAddress;
	private String contactPerson;
	private String contactRelation;
	private String contactAddress;
	private String contactCPNumber;
	private String contactLandlineNumber;
	private String contactEmailAddress;
	private String contactFacebookId;
	/**
	 * Not set by the constructor, so it is null until setLastLoginTimestamp is called.
	 */
	private Timestamp lastLoginTimestamp;
	private String lastLoginIPAddress;
	private String htmlSkin;
	private String avatar;
	/**
	 * Not set by the constructor; Java's default makes it false.
	 */
	private boolean syncToLocal;
	/**
	 * Starts as a new UserGroupDTO, not null; getUser does not carry it into the copy.
	 */
	private UserGroupDTO userGroup;
	private CityDTO cityPermanent;
	private CityDTO cityPresent;
	/**
	 * userLinkList and linkUserList are separate lists; getUser copies linkUserList but not
	 * userLinkList.
	 */
	private List<DTOBase> userLinkList;

	private List<DTOBase> linkUserList;
	private List<DTOBase> identificationList;
	private List<DTOBase> userContactList;
	private List<DTOBase> userMediaList;

	/**
	 * Gives every String field an empty string, every nested DTO a new instance and every list a
	 * new ArrayList, so their getters return non-null values on a fresh object. lastLoginTimestamp
	 * is not assigned here and stays null.
	 */
	public UserDTO() {
		// Sets the inherited code to the guest code before any field is filled, so an object built
		// and never given a code keeps code 0.
		super.setCode(UserDTO.USER_CODE_GUEST);
		this.userName = "";
		this.password = "";
		this.lastName = "";
		this.firstName = "";
		this.middleName = "";
		this.prefixName = "";
		this.suffixName = "";
		this.suffixNameOther = "";
		this.citizenshipCountry = new CountryDTO();
		// birthDate holds whatever DateTimeUtil returns for this literal and the pattern
		// yyyy-MM-dd.
		this.birthDate = DateTimeUtil.getStrToDateTime("2000-01-01", "yyyy-MM-dd");
		this.birthPlaceCountry = new CountryDTO();
		this.birthPlaceCity = new CityDTO();
		this.birthPlace = "";
		this.gender = "";
		this.religion = new ReligionDTO();
		this.maritalStatus = "";
		this.isActive = true;
		this.rfid = "";
		this.facebookId = "";
		this.otherTitle = "";
		this.streetPermanent = "";
		this.barangayPermanent = "";
		this.streetPresent = "";
		this.barangayPresent = "";
		this.citizenship = "";
		this.passportNumber = "";
		this.occupation = "";
		this.cpNumber = "";
		this.landlineNumber = "";
		this.emailAddress = "";
		this.contactPerson = "";
		this.contactRelation = "";
		this.contactAddress = "";
		this.contactCPNumber = "";
		this.contactLandlineNumber = "";
		this.contactEmailAddress = "";
		this.contactFacebookId = "";
		this.lastLoginIPAddress = "";
		this.htmlSkin = "";
		this.avatar = "";
		this.userGroup = new UserGroupDTO();
		this.cityPermanent = new CityDTO();
		this.cityPresent = new CityDTO();
		this.userLinkList = new ArrayList<DTOBase>();

		this.linkUserList = new ArrayList<DTOBase>();
		this.identificationList = new ArrayList<DTOBase>();
		this.userContactList = new ArrayList<DTOBase>();
		this.userMediaList = new ArrayList<DTOBase>();
	}

	/**
	 * Builds a new UserDTO via the constructor, then overwrites id, code, name parts, citizenship
	 * country, birth details, gender, religion, marital status, the active flag and four of the
	 * lists. Everything else, such as rfid, addresses, contact fields, userGroup, cityPermanent,
	 * cityPresent and userLinkList, keeps the constructor defaults in the copy. Nested DTOs and
	 * lists are passed by reference, so adding to the copy's identificationList also changes this
	 * object's list.
	 */
	public UserDTO getUser() {
		UserDTO user = new UserDTO();
		user.setId(super.getId());
		user.setCode(super.getCode());
		user.setUserName(this.userName);
		user.setPassword(this.password);
		user.setLastName(this.lastName);
		user.setFirstName(this.firstName);
		user.setMiddleName(this.middleName);
		user.setPrefixName(this.prefixName);
		user.setSuffixName(this.suffixName);
		user.setSuffixNameOther(this.suffixNameOther);
		user.setCitizenshipCountry(this.citizenshipCountry);
		user.setBirthDate(this.birthDate);
		user.setBirthPlaceCountry(this.birthPlaceCountry);
		user.setBirthPlaceCity(this.birthPlaceCity);
		user.setBirthPlace(this.birthPlace);
		user.setGender(this.gender);
		user.setReligion(this.religion);
		user.setMaritalStatus(this.maritalStatus);
		user.setActive(this.isActive);
		user.setLinkUserList(this.linkUserList);
		user.setIdentificationList(this.identificationList);
		user.setUserContactList(this.userContactList);
		user.setUserMediaList(this.userMediaList);
		return user;
	}

	/**
	 * Maps the isActive flag to the label Active or Inactive.
	 */
	public String getStatusStr() {
		return isActive ? "Active" : "Inactive";
	}

	/**
	 * True only when prefixName equals entry 2 (MR.) or entry 7 (REV FR.) of PREFIX_NAME_LIST,
	 * ignoring case. A null prefixName throws.
	 */
	public boolean isGenderMaleByPrefixName(String prefixName) {
		// Each title is matched by its array index, so the result follows the current order of
		// PREFIX_NAME_LIST. Only the argument is read; the prefixName field is not.
		if (prefixName.equalsIgnoreCase(UserDTO.PREFIX_NAME_LIST[2])
				|| prefixName.equalsIgnoreCase(UserDTO.PREFIX_NAME_LIST[7]))
			return true;
		return false;
	}

	/**
	 * True only when prefixName equals entry 0 (MS.) or entry 1 (MRS.) of PREFIX_NAME_LIST,
	 * ignoring case. A null prefixName throws.
	 */
	public boolean isGenderFemaleByPrefixName(String prefixName) {
		// Uses the same index-based match as the male check. Titles such as DR., ATTY., PROF.,
		// ENGR. and PASTOR make both checks return false.
		if (prefixName.equalsIgnoreCase(UserDTO.PREFIX_NAME_LIST[0])
				|| prefixName.equalsIgnoreCase(UserDTO.PREFIX_NAME_LIST[1]))
			return true;
		return false;
	}

	/**
	 * A code equal to TBA, ignoring case, short-circuits to the literal TBA regardless of the
	 * three flags. Otherwise lastName, firstName, middleName and suffixName go to
	 * StringUtil.getFullName with the two ordering flags; prefixName and suffixNameOther are not
	 * passed. With isAsIs true the built name is returned unchanged; otherwise it is passed
	 * through WebUtil.getHTMLStr first.
	 */
	public String getName(boolean isAsIs, boolean isFirstNameFirst, boolean isMiddleInitial) {
		// super.getCode() must be non-null here or this call throws.
		if (super.getCode().equalsIgnoreCase("TBA"))
			return "TBA";
		String name = StringUtil.getFullName(this.lastName, this.firstName, this.middleName, this.suffixName,
				isFirstNameFirst, isMiddleInitial);
		return isAsIs ? name : WebUtil.getHTMLStr(name);
	}

	/**
	 * Returns an empty string when StringUtil.isEmpty reports middleName empty; otherwise returns
	 * StringUtil.getLeft(middleName, 1). It reads middleName directly and does not go through
	 * getName.
	 */
	public String getMiddleInitial() {
		String middleInitial = "";
		if (!StringUtil.isEmpty(this.middleName))
			middleInitial = StringUtil.getLeft(this.middleName, 1);
		return middleInitial;
	}

	/**
	 * Returns M only when gender equals MALE ignoring case; every other value, including the
	 * constructor's empty string, yields F. A null gender throws NullPointerException.
	 */
	public String getGenderInitial() {
		if (this.gender.equalsIgnoreCase(UserDTO.GENDER_MALE))
			return "M";
		else
			return "F";
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getPrefixName() {
		return prefixName;
	}

	public void setPrefixName(String prefixName) {
		this.prefixName = prefixName;
	}

	public String getSuffixName() {
		return suffixName;
	}

	public void setSuffixName(String suffixName) {
		this.suffixName = suffixName;
	}

	public String getSuffixNameOther() {
		return suffixNameOther;
	}

	public void setSuffixNameOther(String suffixNameOther) {
		this.suffixNameOther = suffixNameOther;
	}

	public CountryDTO getCitizenshipCountry() {
		return citizenshipCountry;
	}

	public void setCitizenshipCountry(CountryDTO citizenshipCountry) {
		this.citizenshipCountry = citizenshipCountry;
	}

	public Date getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public CountryDTO getBirthPlaceCountry() {
		return birthPlaceCountry;
	}

	public void setBirthPlaceCountry(CountryDTO birthPlaceCountry) {
		this.birthPlaceCountry = birthPlaceCountry;
	}

	public CityDTO getBirthPlaceCity() {
		return birthPlaceCity;
	}

	public void setBirthPlaceCity(CityDTO birthPlaceCity) {
		this.birthPlaceCity = birthPlaceCity;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public ReligionDTO getReligion() {
		return religion;
	}

	public void setReligion(ReligionDTO religion) {
		this.religion = religion;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	/**
	 * Overrides the DTOBase method, so callers holding the base type see this user's active flag.
	 */
	@Override
	public boolean isActive() {
		return isActive;
	}

	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public List<DTOBase> getLinkUserList() {
		return linkUserList;
	}

	/**
	 * List setters store the given reference as is; this is how getUser ends up sharing lists
	 * between the copy and the original.
	 */
	public void setLinkUserList(List<DTOBase> linkUserList) {
		this.linkUserList = linkUserList;
	}

	public List<DTOBase> getUserContactList() {
		return userContactList;
	}

	public void setUserContactList(List<DTOBase> userContactList) {
		this.userContactList = userContactList;
	}

	public List<DTOBase> getIdentificationList() {
		return identificationList;
	}

	public void setIdentificationList(List<DTOBase> identificationList) {
		this.identificationList = identificationList;
	}

	public List<DTOBase> getUserMediaList() {
		return userMediaList;
	}

	public void setUserMediaList(List<DTOBase> userMediaList) {
		this.userMediaList = userMediaList;
	}

	public String getRfid() {
		return rfid;
	}

	public void setRfid(String rfid) {
		this.rfid = rfid;
	}

	public String getFacebookId() {
		return facebookId;
	}

	public void setFacebookId(String facebookId) {
		this.facebookId = facebookId;
	}

	public String getOtherTitle() {
		return otherTitle;
	}

	public void setOtherTitle(String otherTitle) {
		this.otherTitle = otherTitle;
	}

	public String getStreetPermanent() {
		return streetPermanent;
	}

	public void setStreetPermanent(String streetPermanent) {
		this.streetPermanent = streetPermanent;
	}

	public String getBarangayPermanent() {
		return barangayPermanent;
	}

	public void setBarangayPermanent(String barangayPermanent) {
		this.barangayPermanent = barangayPermanent;
	}

	public String getStreetPresent() {
		return streetPresent;
	}

	public void setStreetPresent(String streetPresent) {
		this.streetPresent = streetPresent;
	}

	public String getBarangayPresent() {
		return barangayPresent;
	}

	public void setBarangayPresent(String barangayPresent) {
		this.barangayPresent = barangayPresent;
	}

	public String getCitizenship() {
		return citizenship;
	}

	public void setCitizenship(String citizenship) {
		this.citizenship = citizenship;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public String getCpNumber() {
		return cpNumber;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public String getLandlineNumber() {
		return landlineNumber;
	}

	public void setLandlineNumber(String landlineNumber) {
		this.landlineNumber = landlineNumber;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getContactRelation() {
		return contactRelation;
	}

	public void setContactRelation(String contactRelation) {
		this.contactRelation = contactRelation;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public String getContactCPNumber() {
		return contactCPNumber;
	}

	public void setContactCPNumber(String contactCPNumber) {
		this.contactCPNumber = contactCPNumber;
	}

	public String getContactLandlineNumber() {
		return contactLandlineNumber;
	}

	public void setContactLandlineNumber(String contactLandlineNumber) {
		this.contactLandlineNumber = contactLandlineNumber;
	}

	public String getContactEmailAddress() {
		return contactEmailAddress;
	}

	public void setContactEmailAddress(String contactEmailAddress) {
		this.contactEmailAddress = contactEmailAddress;
	}

	public String getContactFacebookId() {
		return contactFacebookId;
	}

	public void setContactFacebookId(String contactFacebookId) {
		this.contactFacebookId = contactFacebookId;
	}

	public Timestamp getLastLoginTimestamp() {
		return lastLoginTimestamp;
	}

	public void setLastLoginTimestamp(Timestamp lastLoginTimestamp) {
		this.lastLoginTimestamp = lastLoginTimestamp;
	}

	public String getLastLoginIPAddress() {
		return lastLoginIPAddress;
	}

	public void setLastLoginIPAddress(String lastLoginIPAddress) {
		this.lastLoginIPAddress = lastLoginIPAddress;
	}

	public String getHtmlSkin() {
		return htmlSkin;
	}

	public void setHtmlSkin(String htmlSkin) {
		this.htmlSkin = htmlSkin;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public boolean isSyncToLocal() {
		return syncToLocal;
	}

	public void setSyncToLocal(boolean syncToLocal) {
		this.syncToLocal = syncToLocal;
	}

	public UserGroupDTO getUserGroup() {
		return userGroup;
	}

	public void setUserGroup(UserGroupDTO userGroup) {
		this.userGroup = userGroup;
	}

	public CityDTO getCityPermanent() {
		return cityPermanent;
	}

	public void setCityPermanent(CityDTO cityPermanent) {
		this.cityPermanent = cityPermanent;
	}

	public CityDTO getCityPresent() {
		return cityPresent;
	}

	public void setCityPresent(CityDTO cityPresent) {
		this.cityPresent = cityPresent;
	}

	public List<DTOBase> getUserLinkList() {
		return userLinkList;
	}

	public void setUserLinkList(List<DTOBase> userLinkList) {
		this.userLinkList = userLinkList;
	}

	/**
	 * Returns a two-element row: the code, then getName(true, false, true), which is the unescaped
	 * name with isFirstNameFirst false and isMiddleInitial true. For a code of TBA the second cell
	 * is the literal TBA.
	 */
	public String[] getTableData() {
		return new String[] { super.getCode(), getName(true, false, true) };
	}
}
