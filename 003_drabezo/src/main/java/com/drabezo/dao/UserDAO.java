/*
 * Stores and loads user records through named SQL statements supplied by the DAOBase parent. Each
 * write follows one pattern: an execute* method gets a connection and a fresh statement list, may
 * stamp audit fields on the UserDTO, and calls a matching helper that prepares and binds one
 * statement and appends it. It then passes the whole list to executeIUD and stores the return
 * value in the inherited result map. Because the helpers take the connection and list as
 * arguments, one executeIUD call can carry statements from several DAOs. Reads delegate to
 * inherited getTPDTO/getTPDTOList; rsToObj is the override that turns one result row into a
 * UserDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.usercontact.UserContactDAO;
import com.drabezo.usercontact.UserContactDTO;
import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class UserDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each field holds a key, not SQL text; the key is handed to getTPQueryStatement or
	 * getTPDTO/getTPDTOList. The order in which the helpers below bind parameters must match the
	 * placeholder order of the statement stored under that key, so edit both together.
	 */
	private String qryUserAdd = "USER_ADD";
	private String qryUserUpdate = "USER_UPDATE";
	private String qryUserUpdatePassword = "USER_UPDATE_PASSWORD";
	private String qryUserUpdateUserNamePassword = "USER_UPDATE_USERNAMEPASSWORD";
	private String qryUserDelete = "USER_DELETE";
	
	private String qryUserLast = "USER_LAST";
	
	/**
	 * Keys for fetching the single user with the newest added or updated timestamp; they pair with
	 * the GT list keys below, which take a timestamp parameter.
	 */
	private String qryUserLastAddedTimestamp = "USER_LAST_ADDEDTIMESTAMP";
	private String qryUserLastUpdatedTimestamp = "USER_LAST_UPDATEDTIMESTAMP";
	
	private String qryUserList = "USER_LIST";
	private String qryUserListSearchByName = "USER_LIST_SEARCH_BY_NAME";
	private String qryUserListGTAddedTimestamp = "USER_LIST_GT_ADDEDTIMESTAMP";
	private String qryUserListGTUpdatedTimestamp = "USER_LIST_GT_UPDATEDTIMESTAMP";
	private String qryUserByCode = "USER_BY_CODE";
	private String qryUserByUserName = "USER_BY_USERNAME";
	private String qryUserByUserNamePassword = "USER_BY_USERNAMEPASSWORD";
	private String qryUserUpdateProfile = "USER_UPDATE_PROFILE";
	private String qryUserUpdateLastLogin = "USER_UPDATE_LASTLOGIN";
	private String qryUserUpdateCPNumber = "USER_UPDATE_CPNUMBER";
	private String qryUserUpdateHTMLSkin = "USER_UPDATE_HTMLSKIN";
	private String qryUserByCpNumber = "USER_BY_CPNUMBER";
	private String qryUserByRFId = "USER_BY_RFID";
	private String qryUserByEmergencyCpNumber = "USER_BY_EMERGENCYCPNUMBER";
	private String qryUserListByLastNameFirstNameMiddleNameUserGroupCode = "USER_LIST_BY_LASTNAMEFIRSTNAMEMIDDLENAMEUSERGROUPCODE";
	private String qryUserListByUserGroupCode = "USER_LIST_BY_USERGROUPCODE";
	private String qryUserListSearchByNameCode = "USER_LIST_SEARCHBY_NAMECODE";
	private String qryUserListByUserGroupCodeSearchByNameCode = "USER_LIST_BY_USERGROUPCODE_SEARCHBY_NAMECODE";
	
	/**
	 * Insert entry point: stamps audit data, builds the single insert statement, and runs it; the
	 * executeIUD outcome is stored under "SESSION_ACTION_RESPONSE".
	 */
	@Override
	public void executeAdd(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		UserDTO user = (UserDTO) obj;
		// Must run before add, because add binds addedBy, addedTimestamp, updatedBy and
		// updatedTimestamp (positions 19 to 22) straight from the DTO.
		user.setBaseDataOnInsert();
		add(conn, prepStmntList, user);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Prepares the insert and appends it to prepStmntList without executing it. Callers choose
	 * when executeIUD runs the batch, which lets several inserts or other DAOs' statements share
	 * one call.
	 */
	public void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
			// Code is bound first and is supplied by the caller, not generated here; generated
			// keys are only requested from the driver.
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserAdd), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, user.getCode());
			prepStmnt.setString(2, user.getUserName());
			prepStmnt.setString(3, user.getPassword());
			prepStmnt.setString(4, user.getLastName());
			prepStmnt.setString(5, user.getFirstName());
			prepStmnt.setString(6, user.getMiddleName());
			prepStmnt.setString(7, user.getPrefixName());
			prepStmnt.setString(8, user.getSuffixName());
			prepStmnt.setString(9, user.getSuffixNameOther());
			// Country, city and religion are bound through the code of a nested object, so those
			// nested objects must be non-null when this runs.
			prepStmnt.setString(10, user.getCitizenshipCountry().getCode());
			// The birth date is bound as text in yyyy-MM-dd form rather than as a SQL date, so the
			// column or query must accept that string.
			prepStmnt.setString(11, DateTimeUtil.getDateTimeToStr(user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(12, user.getBirthPlaceCountry().getCode());
			prepStmnt.setString(13, user.getBirthPlaceCity().getCode());
			prepStmnt.setString(14, user.getBirthPlace());
			prepStmnt.setString(15, user.getGender());
			prepStmnt.setString(16, user.getReligion().getCode());
			prepStmnt.setString(17, user.getMaritalStatus());
			prepStmnt.setBoolean(18, user.isActive());
			prepStmnt.setString(19, user.getAddedBy());
			prepStmnt.setTimestamp(20, user.getAddedTimestamp());
			prepStmnt.setString(21, user.getUpdatedBy());
			prepStmnt.setTimestamp(22, user.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Update entry point: refreshes updatedBy/updatedTimestamp via setBaseDataOnUpdate, then runs
	 * the full-row update keyed by id.
	 */
	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		UserDTO user = (UserDTO) obj;
		user.setBaseDataOnUpdate();
		update(conn, prepStmntList, user);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Full-row update matched by numeric id. Code, addedBy and addedTimestamp are not bound, so
	 * those columns are left as stored.
	 */
	public void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdate), Statement.RETURN_GENERATED_KEYS);
			
			// The bind order here is shifted one place from add, because code is absent: userName
			// is 1 here but 2 in add.
			prepStmnt.setString(1, user.getUserName());
			prepStmnt.setString(2, user.getPassword());
			prepStmnt.setString(3, user.getLastName());
			prepStmnt.setString(4, user.getFirstName());
			prepStmnt.setString(5, user.getMiddleName());
			prepStmnt.setString(6, user.getPrefixName());
			prepStmnt.setString(7, user.getSuffixName());
			prepStmnt.setString(8, user.getSuffixNameOther());
			prepStmnt.setString(9, user.getCitizenshipCountry().getCode());
			prepStmnt.setString(10, DateTimeUtil.getDateTimeToStr(user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(11, user.getBirthPlaceCountry().getCode());
			prepStmnt.setString(12, user.getBirthPlaceCity().getCode());
			prepStmnt.setString(13, user.getBirthPlace());
			prepStmnt.setString(14, user.getGender());
			prepStmnt.setString(15, user.getReligion().getCode());
			prepStmnt.setString(16, user.getMaritalStatus());
			
			prepStmnt.setBoolean(17, user.isActive());
			
			prepStmnt.setString(18, user.getUpdatedBy());
			prepStmnt.setTimestamp(19, user.getUpdatedTimestamp());
			
			// The id is the last parameter, which places it as the WHERE value after the 19 SET
			// values.
			prepStmnt.setInt(20, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}

	/**
	 * Unlike the update/delete entry points, this obtains its connector from
	 * DAOConnectorUtil.getInstance() and stores the executeIUD outcome under "SESSION_MESSAGE", so
	 * callers must read that key.
	 */
	public void executeUpdateProfile(Object obj) {
		UserDTO user = (UserDTO) obj;

		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		user.setBaseDataOnUpdate();
		updateProfile(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Profile update matched by user code rather than id; it covers contact details, avatar and
	 * the sync flag but not userName, password or active state.
	 */
	public void updateProfile(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateProfile));
			prepStmnt.setString(1, user.getFacebookId());
			prepStmnt.setString(2, user.getLastName());
			prepStmnt.setString(3, user.getFirstName());
			prepStmnt.setString(4, user.getMiddleName());
			prepStmnt.setString(5, user.getPrefixName());
			prepStmnt.setString(6, user.getSuffixName());
			prepStmnt.setString(7, user.getOtherTitle());
			prepStmnt.setString(8, user.getGender());
			prepStmnt.setString(9, user.getBirthPlace());
			prepStmnt.setString(10, DateTimeUtil.getDateTimeToStr(
					user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(11, user.getReligion().getCode());
			prepStmnt.setString(12, user.getMaritalStatus());
			prepStmnt.setString(13, user.getCpNumber());
			prepStmnt.setString(14, user.getLandlineNumber());
			prepStmnt.setString(15, user.getEmailAddress());
			prepStmnt.setString(16, user.getContactPerson());
			prepStmnt.setString(17, user.getContactRelation());
			prepStmnt.setString(18, user.getContactAddress());
			prepStmnt.setString(19, user.getContactCPNumber());
			prepStmnt.setString(20, user.getContactLandlineNumber());
			prepStmnt.setString(21, user.getContactEmailAddress());
			prepStmnt.setString(22, user.getContactFacebookId());
			prepStmnt.setString(23, user.getAvatar());
			prepStmnt.setBoolean(24, user.isSyncToLocal());
			prepStmnt.setString(25, user.getUpdatedBy());
			prepStmnt.setTimestamp(26, user.getUpdatedTimestamp());
			// Code is bound last (position 27) as the row selector, so the DTO must carry a code,
			// not just an id.
			prepStmnt.setString(27, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	/**
	 * No audit stamping happens here, so the caller must have set lastLoginTimestamp and
	 * lastLoginIPAddress on the DTO beforehand.
	 */
	public void executeUpdateUserLastLogin(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		updateLastLogin(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Writes only the last login time and IP address, selecting the row by user code.
	 */
	public void updateLastLogin(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateLastLogin));
			prepStmnt.setTimestamp(1, user.getLastLoginTimestamp());
			prepStmnt.setString(2, user.getLastLoginIPAddress());
			prepStmnt.setString(3, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	/**
	 * Marks the change as made by the user themself: updatedBy is set to the user's own code and
	 * the timestamp to now, before the statement is bound.
	 */
	public void executeUpdateHTMLSkin(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		user.setUpdatedTimestamp(DateTimeUtil.getCurrentTimestamp());
		user.setUpdatedBy(user.getCode());
		updateHTMLSkin(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Updates the skin value plus audit columns, matched by id; the caller must supply id,
	 * htmlSkin, updatedBy and updatedTimestamp.
	 */
	public void updateHTMLSkin(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateHTMLSkin));
			prepStmnt.setString(1, user.getHtmlSkin());
			prepStmnt.setString(2, user.getUpdatedBy());
			prepStmnt.setTimestamp(3, user.getUpdatedTimestamp());
			prepStmnt.setInt(4, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	/**
	 * Runs the cell-number update alone; no audit fields are stamped on the DTO because
	 * updateCPNumber supplies its own timestamp.
	 */
	public void executeUpdateCPNumber(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		updateCPNumber(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	public void updateCPNumber(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateCPNumber));
			prepStmnt.setString(1, user.getCpNumber());
			// The timestamp is taken from the clock at bind time, not from the DTO, so any
			// updatedTimestamp already on the user is ignored.
			prepStmnt.setTimestamp(2, DateTimeUtil.getCurrentTimestamp());
			// Matched by user code, unlike the id-keyed password and skin updates.
			prepStmnt.setString(3, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Does not call setBaseDataOnUpdate, so updatedBy and updatedTimestamp are bound exactly as
	 * the caller left them on the DTO.
	 */
	public void executeUpdatePassword(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserDTO user = (UserDTO) obj;
		updatePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Changes only the password and audit columns, selecting the row by id.
	 */
	public void updatePassword(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdatePassword), Statement.RETURN_GENERATED_KEYS);
			
			prepStmnt.setString(1, user.getPassword());
			
			prepStmnt.setString(2, user.getUpdatedBy());
			prepStmnt.setTimestamp(3, user.getUpdatedTimestamp());
			
			prepStmnt.setInt(4, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Unlike executeUpdatePassword, this stamps audit data first, so the bound
	 * updatedBy/updatedTimestamp come from setBaseDataOnUpdate.
	 */
	public void executeUpdateUserNamePassword(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserDTO user = (UserDTO) obj;
		user.setBaseDataOnUpdate();
		updateUserNamePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Sets userName and password together, with audit columns, matched by id in the fifth
	 * position.
	 */
	public void updateUserNamePassword(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdateUserNamePassword), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setString(1, user.getUserName());
			prepStmnt.setString(2, user.getPassword());
			
			prepStmnt.setString(3, user.getUpdatedBy());
			prepStmnt.setTimestamp(4, user.getUpdatedTimestamp());
			
			prepStmnt.setInt(5, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}

	/**
	 * Places a contact write and a user credential write in one statement list so that a single
	 * executeIUD call runs both. The user DTO is not audit-stamped here, so its
	 * updatedBy/updatedTimestamp must already be set.
	 */
	public void executeUpdateUserNamePasswordCPNumber(UserDTO user, UserContactDTO userContact) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserContactDAO userContactDAO = new UserContactDAO();
		// A record status equal to "RECORD_STATUS_FOR_ADDITION", in any letter case, makes it an
		// insert; any other status, including an empty one, is treated as an update of an existing
		// contact.
		if(userContact.getRecordStatus().equalsIgnoreCase("RECORD_STATUS_FOR_ADDITION")) {
			userContactDAO.add(conn, prepStmntList, userContact);
		} else {
			userContactDAO.update(conn, prepStmntList, userContact);
		}
		// Appended after the contact statement, so within the list the contact write comes first
		// and the user write second.
		updateUserNamePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	/**
	 * Delete entry point; no audit fields are touched, and only the DTO's id is used.
	 */
	@Override
	public void executeDelete(DTOBase obj) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		UserDTO user = (UserDTO) obj;
		delete(conn, prepStmntList, user);
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	/**
	 * Binds the id as the only parameter; a DTO with an unset id binds whatever getId returns.
	 */
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;

		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserDelete), Statement.RETURN_GENERATED_KEYS);
			prepStmnt.setInt(1, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}
	
	/**
	 * Builds one UserDTO from the current row, reading each column by name through the inherited
	 * getDBVal* helpers. It fills more fields than any write here binds, such as rfid, addresses
	 * and user group.
	 */
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserDTO user = new UserDTO();
		user.setId(getDBValInt(resultSet, "id"));
		user.setCode(getDBValStr(resultSet, "code"));
		user.setUserName(getDBValStr(resultSet, "user_name"));
		user.setPassword(getDBValStr(resultSet, "password"));
		user.setLastName(getDBValStr(resultSet, "last_name"));
		user.setFirstName(getDBValStr(resultSet, "first_name"));
		user.setMiddleName(getDBValStr(resultSet, "middle_name"));
		user.setPrefixName(getDBValStr(resultSet, "prefix_name"));
		user.setSuffixName(getDBValStr(resultSet, "suffix_name"));
		user.setSuffixNameOther(getDBValStr(resultSet, "suffix_name_other"));
		// Nested lookups such as country, city, religion and user group receive only their code;
		// their other fields stay as the new UserDTO created them.
		user.getCitizenshipCountry().setCode(getDBValStr(resultSet, "citizenship_country_code"));
		user.setBirthDate(getDBValDate(resultSet, "birth_date"));
		user.getBirthPlaceCountry().setCode(getDBValStr(resultSet, "birth_place_country_code"));
		user.getBirthPlaceCity().setCode(getDBValStr(resultSet, "birth_place_city_code"));
		user.setBirthPlace(getDBValStr(resultSet, "birth_place"));
		user.setGender(getDBValStr(resultSet, "gender"));
		user.getReligion().setCode(getDBValStr(resultSet, "religion_code"));
		user.setMaritalStatus(getDBValStr(resultSet, "marital_status"));
		user.setActive(getDBValBoolean(resultSet, "is_active"));
		user.setAddedBy(getDBValStr(resultSet, "added_by"));
		user.setAddedTimestamp(getDBValTimestamp(resultSet, "added_timestamp"));
		user.setUpdatedBy(getDBValStr(resultSet, "updated_by"));
		user.setUpdatedTimestamp(getDBValTimestamp(resultSet, "updated_timestamp"));
		user.setRfid(getDBValStr(resultSet, "rfid"));
		user.setFacebookId(getDBValStr(resultSet, "facebook_id"));
		user.getUserGroup().setCode(getDBValStr(resultSet, "user_group_code"));
		user.setOtherTitle(getDBValStr(resultSet, "other_title"));
		user.setStreetPermanent(getDBValStr(resultSet, "street_permanent"));
		user.setBarangayPermanent(getDBValStr(resultSet, "barangay_permanent"));
		user.getCityPermanent().setCode(getDBValStr(resultSet, "city_code_permanent"));
		user.setStreetPresent(getDBValStr(resultSet, "street_present"));
		user.setBarangayPresent(getDBValStr(resultSet, "barangay_present"));
		user.getCityPresent().setCode(getDBValStr(resultSet, "city_code_present"));
		user.setCitizenship(getDBValStr(resultSet, "citizenship"));
		user.setPassportNumber(getDBValStr(resultSet, "passport_number"));
		user.setOccupation(getDBValStr(resultSet, "occupation"));
		user.setCpNumber(getDBValStr(resultSet, "cp_number"));
		user.setLandlineNumber(getDBValStr(resultSet, "landline_number"));
		user.setEmailAddress(getDBValStr(resultSet, "email_address"));
		user.setContactPerson(getDBValStr(resultSet, "Contact_person"));
		user.setContactRelation(getDBValStr(resultSet, "Contact_relation"));
		user.setContactAddress(getDBValStr(resultSet, "Contact_address"));
		user.setContactCPNumber(getDBValStr(resultSet, "Contact_cp_number"));
		user.setContactLandlineNumber(getDBValStr(resultSet, "Contact_landline_number"));
		user.setContactEmailAddress(getDBValStr(resultSet, "contact_email_address"));
		user.setContactFacebookId(getDBValStr(resultSet, "contact_facebook_id"));
		user.setLastLoginTimestamp(getDBValTimestamp(resultSet, "last_login_timestamp"));
		user.setLastLoginIPAddress(getDBValStr(resultSet, "last_login_ip_address"));
		user.setHtmlSkin(getDBValStr(resultSet, "html_skin"));
		user.setAvatar(getDBValStr(resultSet, "avatar"));
		user.setSyncToLocal(getDBValBoolean(resultSet, "is_sync_to_local"));
		// The display string is derived after every name field has been set, so it must stay the
		// last step.
		user.setDisplayStr(user.getName(false, false, true));
		
		return user;
	}

	/**
	 * Batch insert through a single executeIUD call. Unlike executeAdd, it does not call
	 * setBaseDataOnInsert, so each DTO must arrive with its audit fields already filled.
	 */
	@Override
	public void executeAddList(List<DTOBase> userList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase userObj : userList) {
			UserDTO user = (UserDTO) userObj;
			add(conn, prepStmntList, user);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Batch update through a single executeIUD call. No setBaseDataOnUpdate call is made, so
	 * updatedBy/updatedTimestamp are bound as supplied.
	 */
	@Override
	public void executeUpdateList(List<DTOBase> userList) {
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		for (DTOBase userObj : userList) {
			UserDTO user = (UserDTO) userObj;
			update(conn, prepStmntList, user);
		}
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	/**
	 * Returns the single row chosen by the USER_LAST statement, with no "000" filtering.
	 */
	public DTOBase getUserLast() {
		return getTPDTO(qryUserLast);
	}

	/**
	 * Binds the same search value three times, unchanged: no wildcards are added, unlike
	 * getUserListSearchByNameCode. The result is also not filtered for code "000".
	 */
	public List<DTOBase> getUserListSearchByName(String searchValue) {
		List<Object> objList = new ArrayList<Object>();
		objList.add(searchValue);
		objList.add(searchValue);
		objList.add(searchValue);
		
		return getTPDTOList(qryUserListSearchByName, objList);
	}

	/**
	 * Plain lookup by code with no "000" check, so unlike the username, password and number
	 * lookups it can return that record.
	 */
	public UserDTO getUserByCode(String userCode) {
		return (UserDTO) getTPDTO(qryUserByCode, userCode);
	}
	
	/**
	 * Lookup by RFID, also without the "000" check.
	 */
	public UserDTO getUserByRFId(String rfid) {
		return (UserDTO) getTPDTO(qryUserByRFId, rfid);
	}

	/**
	 * The list is passed through DTOUtil.removeObjByCode with "000", the same code the single-user
	 * lookups below turn into null.
	 */
	public List<DTOBase> getUserListByUserGroupCode(String userGroupCode) {
		List<DTOBase> userList = getTPDTOList(qryUserListByUserGroupCode, userGroupCode);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

	/**
	 * Username is bound first and password second, matching the statement's placeholder order.
	 */
	public UserDTO getUserByUserNamePassword(String userName, String password) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userName);
		paramList.add(password);

		UserDTO user = (UserDTO) getTPDTO(qryUserByUserNamePassword, paramList);
		// A match whose code equals "000" in any case is reported as not found, the same as no
		// match at all.
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	/**
	 * Same "000"-to-null rule as the credential lookup, applied to a cell-number match.
	 */
	public UserDTO getUserByCpNumber(String cpNumber) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByCpNumber, cpNumber);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	/**
	 * Same "000"-to-null rule, keyed by userName.
	 */
	public UserDTO getUserByUserName(String userName) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByUserName, userName);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	/**
	 * Four parameters in order: last, first and middle name, then user group code; the result is
	 * filtered for "000".
	 */
	public List<DTOBase> getUserListByLastNameFirstNameMiddleNameUserGroupCode(String lastName,
			String firstName, String middleName, String userGroupCode) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(lastName);
		paramList.add(firstName);
		paramList.add(middleName);
		paramList.add(userGroupCode);

		List<DTOBase> userList = getTPDTOList(
				qryUserListByLastNameFirstNameMiddleNameUserGroupCode, paramList);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

	/**
	 * Looks up by emergency cell number, with the same "000"-to-null rule.
	 */
	public UserDTO getUserByEmergencyCpNumber(String emergencyCpNumber) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByEmergencyCpNumber, emergencyCpNumber);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	/**
	 * Returns every user from USER_LIST after the "000" filter.
	 */
	public List<DTOBase> getUserList() {
		List<DTOBase> userList = getTPDTOList(qryUserList);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

	/**
	 * Each of the five placeholders gets the value wrapped in % on both sides, the SQL wildcard
	 * for any run of characters. For example, "ann" becomes "%ann%"; a null searchValue becomes
	 * "%null%" through Java string concatenation.
	 */
	public List<DTOBase> getUserListSearchByNameCode(String searchValue) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");

		List<DTOBase> userList = getTPDTOList(qryUserListSearchByNameCode, paramList);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

	/**
	 * The group code goes first, unwrapped, followed by four %-wrapped copies of the search value,
	 * for five parameters in total.
	 */
	public List<DTOBase> getUserListByUserGroupCodeSearchByNameCode(String userGroupCode,
			String searchValue) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userGroupCode);
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");
		paramList.add("%" + searchValue + "%");

		List<DTOBase> userList = getTPDTOList(qryUserListByUserGroupCodeSearchByNameCode,
				paramList);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}
	
	/**
	 * Passes caller-built query text straight to the inherited getDTOListDirectQry, with no named
	 * statement and no parameters.
	 */
	public List<DTOBase> getUserListByDirectQry(String qry) {
		return getDTOListDirectQry(qry);
	}

	/**
	 * Single-row form of the direct query; the result is cast to UserDTO.
	 */
	public UserDTO getUserByDirectQry(String qry) {
		return (UserDTO) getDTODirectQry(qry);
	}
	
	/**
	 * Newest-by-added-timestamp row, without the "000" filter.
	 */
	public UserDTO getUserLastAddedTimestamp() {
		return (UserDTO) getTPDTO(qryUserLastAddedTimestamp);
	}
	
	public UserDTO getUserLastUpdatedTimestamp() {
		return (UserDTO) getTPDTO(qryUserLastUpdatedTimestamp);
	}
	
	/**
	 * The timestamp is the only parameter; the key names the rows compared against it by added
	 * time.
	 */
	public List<DTOBase> getUserListGTAddedTimestamp(Timestamp timestamp) {
		return getTPDTOList(qryUserListGTAddedTimestamp, timestamp);
	}
	
	/**
	 * Same as the added-time variant but uses the updated-time statement.
	 */
	public List<DTOBase> getUserListGTUpdatedTimestamp(Timestamp timestamp) {
		return getTPDTOList(qryUserListGTUpdatedTimestamp, timestamp);
	}
	
	/**
	 * Ad hoc entry point that fetches one user by a fixed code and prints its first name.
	 */
	public static void main(String[] args) {
		UserDTO user = new UserDAO().getUserByCode("000000142225");
		System.out.println(user.getFirstName());
	}

}
