package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DAOConnector;
import com.drabezo.DTOBase;
import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class UserDAO extends DAOBase {
	private static final long serialVersionUID = 1L;

	// VAR DECLARATION ----------------------------------------------------------------------- //

	private String qryUserAdd = "USER_ADD";
	private String qryUserUpdate = "USER_UPDATE";
	private String qryUserUpdateProfile = "USER_UPDATE_PROFILE";
	private String qryUserUpdateLastLogin = "USER_UPDATE_LASTLOGIN";
	private String qryUserUpdateCPNumber = "USER_UPDATE_CPNUMBER";
	private String qryUserUpdatePassword = "USER_UPDATE_PASSWORD";
	private String qryUserUpdateHTMLSkin = "USER_UPDATE_HTMLSKIN";
	private String qryUserDelete = "USER_DELETE";
	private String qryUserByCode = "USER_BY_CODE";
	private String qryUserByCpNumber = "USER_BY_CPNUMBER";
	private String qryUserByUserName = "USER_BY_USERNAME";
	private String qryUserByRFId = "USER_BY_RFID";
	private String qryUserByUserNamePassword = "USER_BY_USERNAMEPASSWORD";
	private String qryUserByEmergencyCpNumber = "USER_BY_EMERGENCYCPNUMBER";
	private String qryUserListByLastNameFirstNameMiddleNameUserGroupCode = "USER_LIST_BY_LASTNAMEFIRSTNAMEMIDDLENAMEUSERGROUPCODE";
	private String qryUserListByUserGroupCode = "USER_LIST_BY_USERGROUPCODE";
	private String qryUserList = "USER_LIST";
	private String qryUserListSearchByNameCode = "USER_LIST_SEARCHBY_NAMECODE";
	private String qryUserListByUserGroupCodeSearchByNameCode = "USER_LIST_BY_USERGROUPCODE_SEARCHBY_NAMECODE";

	// OVERRIDE METHODS ------------------------------------------------------------------------- //

	@Override
	public void executeAdd(DTOBase obj) {
		// Intentionally left empty
	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserAdd));
			prepStmnt.setString(1, user.getCode());
			prepStmnt.setString(2, user.getRfid());
			prepStmnt.setString(3, user.getFacebookId());
			prepStmnt.setString(4, user.getUserName());
			prepStmnt.setString(5, user.getPassword());
			prepStmnt.setString(6, user.getUserGroup().getCode());
			prepStmnt.setString(7, user.getLastName());
			prepStmnt.setString(8, user.getFirstName());
			prepStmnt.setString(9, user.getMiddleName());
			prepStmnt.setString(10, user.getPrefixName());
			prepStmnt.setString(11, user.getSuffixName());
			prepStmnt.setString(12, user.getOtherTitle());
			prepStmnt.setString(13, user.getGender());
			prepStmnt.setString(14, user.getStreetPermanent());
			prepStmnt.setString(15, user.getBarangayPermanent());
			prepStmnt.setString(16, user.getCityPermanent().getCode());
			prepStmnt.setString(17, user.getStreetPresent());
			prepStmnt.setString(18, user.getBarangayPresent());
			prepStmnt.setString(19, user.getCityPresent().getCode());
			prepStmnt.setString(20, user.getBirthPlace());
			prepStmnt.setString(21, DateTimeUtil.getDateTimeToStr(
					user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(22, user.getReligion().getCode());
			prepStmnt.setString(23, user.getMaritalStatus());
			prepStmnt.setString(24, user.getCitizenship());
			prepStmnt.setString(25, user.getPassportNumber());
			prepStmnt.setString(26, user.getOccupation());
			prepStmnt.setString(27, user.getCpNumber());
			prepStmnt.setString(28, user.getLandlineNumber());
			prepStmnt.setString(29, user.getEmailAddress());
			prepStmnt.setString(30, user.getContactPerson());
			prepStmnt.setString(31, user.getContactRelation());
			prepStmnt.setString(32, user.getContactAddress());
			prepStmnt.setString(33, user.getContactCPNumber());
			prepStmnt.setString(34, user.getContactLandlineNumber());
			prepStmnt.setString(35, user.getContactEmailAddress());
			prepStmnt.setString(36, user.getContactFacebookId());
			prepStmnt.setString(37, user.getAvatar());
			prepStmnt.setBoolean(38, user.isSyncToLocal());
			prepStmnt.setBoolean(39, user.isActive());
			prepStmnt.setString(40, user.getAddedBy());
			prepStmnt.setTimestamp(41, user.getAddedTimestamp());
			prepStmnt.setString(42, user.getUpdatedBy());
			prepStmnt.setTimestamp(43, user.getUpdatedTimestamp());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdate(DTOBase obj) {
		UserDTO user = (UserDTO) obj;

		UserLinkDAO userLinkDAO = new UserLinkDAO();
		List<DTOBase> userLinkList = userLinkDAO.getUserLinkListByUserCode(user.getCode());

		DAOConnector daoConnector = DAOConnector.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		user.setBaseDataOnUpdate();
		update(conn, prepStmntList, user);

		if (userLinkList.size() >= 1)
			userLinkDAO.delete(conn, prepStmntList, user);
		for (DTOBase linkDTO : user.getUserLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			userLinkDAO.add(conn, prepStmntList, user, link);
		}

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	public void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdate));
			prepStmnt.setString(1, user.getRfid());
			prepStmnt.setString(2, user.getFacebookId());
			prepStmnt.setString(3, user.getUserName());
			prepStmnt.setString(4, user.getPassword());
			prepStmnt.setString(5, user.getUserGroup().getCode());
			prepStmnt.setString(6, user.getLastName());
			prepStmnt.setString(7, user.getFirstName());
			prepStmnt.setString(8, user.getMiddleName());
			prepStmnt.setString(9, user.getPrefixName());
			prepStmnt.setString(10, user.getSuffixName());
			prepStmnt.setString(11, user.getOtherTitle());
			prepStmnt.setString(12, user.getGender());
			prepStmnt.setString(13, user.getStreetPermanent());
			prepStmnt.setString(14, user.getBarangayPermanent());
			prepStmnt.setString(15, user.getCityPermanent().getCode());
			prepStmnt.setString(16, user.getStreetPresent());
			prepStmnt.setString(17, user.getBarangayPresent());
			prepStmnt.setString(18, user.getCityPresent().getCode());
			prepStmnt.setString(19, user.getBirthPlace());
			prepStmnt.setString(20, DateTimeUtil.getDateTimeToStr(
					user.getBirthDate(), "yyyy-MM-dd"));
			prepStmnt.setString(21, user.getReligion().getCode());
			prepStmnt.setString(22, user.getMaritalStatus());
			prepStmnt.setString(23, user.getCitizenship());
			prepStmnt.setString(24, user.getPassportNumber());
			prepStmnt.setString(25, user.getOccupation());
			prepStmnt.setString(26, user.getCpNumber());
			prepStmnt.setString(27, user.getLandlineNumber());
			prepStmnt.setString(28, user.getEmailAddress());
			prepStmnt.setString(29, user.getContactPerson());
			prepStmnt.setString(30, user.getContactRelation());
			prepStmnt.setString(31, user.getContactAddress());
			prepStmnt.setString(32, user.getContactCPNumber());
			prepStmnt.setString(33, user.getContactLandlineNumber());
			prepStmnt.setString(34, user.getContactEmailAddress());
			prepStmnt.setString(35, user.getContactFacebookId());
			prepStmnt.setString(36, user.getAvatar());
			prepStmnt.setBoolean(37, user.isSyncToLocal());
			prepStmnt.setBoolean(38, user.isActive());
			prepStmnt.setString(39, user.getUpdatedBy());
			prepStmnt.setTimestamp(40, user.getUpdatedTimestamp());
			prepStmnt.setString(41, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	public void executeUpdateProfile(Object obj) {
		UserDTO user = (UserDTO) obj;

		DAOConnector daoConnector = DAOConnector.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		user.setBaseDataOnUpdate();
		updateProfile(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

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
			prepStmnt.setString(27, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	public void executeUpdateUserLastLogin(Object obj) {
		DAOConnector daoConnector = DAOConnector.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		updateLastLogin(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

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

	public void executeUpdateHTMLSkin(Object obj) {
		DAOConnector daoConnector = DAOConnector.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		user.setUpdatedTimestamp(DateTimeUtil.getCurrentTimestamp());
		user.setUpdatedBy(user.getCode());
		updateHTMLSkin(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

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

	public void executeUpdateCPNumber(Object obj) {
		DAOConnector daoConnector = DAOConnector.getInstance();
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
			prepStmnt.setTimestamp(2, DateTimeUtil.getCurrentTimestamp());
			prepStmnt.setString(3, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	public void executeUpdatePassword(Object obj) {
		DAOConnector daoConnector = DAOConnector.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		UserDTO user = (UserDTO) obj;

		updatePassword(conn, prepStmntList, user);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	public void updatePassword(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdatePassword));
			prepStmnt.setString(1, user.getPassword());
			prepStmnt.setTimestamp(2, DateTimeUtil.getCurrentTimestamp());
			prepStmnt.setString(3, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeDelete(DTOBase obj) {
		// Intentionally left empty
	}

	public void delete(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;

		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserDelete));
			prepStmnt.setString(1, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UserDTO user = new UserDTO();

		user.setId((Integer) getDBVal(resultSet, "id"));
		user.setCode((String) getDBVal(resultSet, "code"));
		user.setRfid((String) getDBVal(resultSet, "rfid"));
		user.setFacebookId((String) getDBVal(resultSet, "facebook_id"));
		user.setUserName((String) getDBVal(resultSet, "user_name"));
		user.setPassword((String) getDBVal(resultSet, "password"));
		user.getUserGroup().setCode((String) getDBVal(resultSet, "user_group_code"));
		user.setLastName((String) getDBVal(resultSet, "last_name"));
		user.setFirstName((String) getDBVal(resultSet, "first_name"));
		user.setMiddleName((String) getDBVal(resultSet, "middle_name"));
		user.setPrefixName((String) getDBVal(resultSet, "prefix_name"));
		user.setSuffixName((String) getDBVal(resultSet, "suffix_name"));
		user.setOtherTitle((String) getDBVal(resultSet, "other_title"));
		user.setGender((String) getDBVal(resultSet, "gender"));
		user.setStreetPermanent((String) getDBVal(resultSet, "street_permanent"));
		user.setBarangayPermanent((String) getDBVal(resultSet, "barangay_permanent"));
		user.getCityPermanent().setCode((String) getDBVal(resultSet, "city_code_permanent"));
		user.setStreetPresent((String) getDBVal(resultSet, "street_present"));
		user.setBarangayPresent((String) getDBVal(resultSet, "barangay_present"));
		user.getCityPresent().setCode((String) getDBVal(resultSet, "city_code_present"));
		user.setBirthPlace((String) getDBVal(resultSet, "birth_place"));
		user.setBirthDate((Date) getDBVal(resultSet, "birth_date"));
		user.getReligion().setCode((String) getDBVal(resultSet, "religion_code"));
		user.setMaritalStatus((String) getDBVal(resultSet, "marital_status"));
		user.setCitizenship((String) getDBVal(resultSet, "citizenship"));
		user.setPassportNumber((String) getDBVal(resultSet, "passport_number"));
		user.setOccupation((String) getDBVal(resultSet, "occupation"));
		user.setCpNumber((String) getDBVal(resultSet, "cp_number"));
		user.setLandlineNumber((String) getDBVal(resultSet, "landline_number"));
		user.setEmailAddress((String) getDBVal(resultSet, "email_address"));
		user.setContactPerson((String) getDBVal(resultSet, "Contact_person"));
		user.setContactRelation((String) getDBVal(resultSet, "Contact_relation"));
		user.setContactAddress((String) getDBVal(resultSet, "Contact_address"));
		user.setContactCPNumber((String) getDBVal(resultSet, "Contact_cp_number"));
		user.setContactLandlineNumber((String) getDBVal(resultSet, "Contact_landline_number"));
		user.setContactEmailAddress((String) getDBVal(resultSet, "contact_email_address"));
		user.setContactFacebookId((String) getDBVal(resultSet, "facebook_id"));
		user.setLastLoginTimestamp((Timestamp) getDBVal(resultSet, "last_login_timestamp"));
		user.setLastLoginIPAddress((String) getDBVal(resultSet, "last_login_ip_address"));
		user.setHtmlSkin((String) getDBVal(resultSet, "html_skin"));
		user.setAvatar((String) getDBVal(resultSet, "avatar"));
		user.setActive((Boolean) getDBVal(resultSet, "is_active"));
		user.setSyncToLocal((Boolean) getDBVal(resultSet, "is_sync_to_local"));

		return user;
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {
		// Intentionally left empty
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
		// Intentionally left empty
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
		// Intentionally left empty
	}

	// QUERY METHODS ---------------------------------------------------------------------------- //
	public UserDTO getUserByCode(String code) {
		return (UserDTO) getTPDTO(qryUserByCode, code);
	}

	public UserDTO getUserByRFId(String rfid) {
		return (UserDTO) getTPDTO(qryUserByRFId, rfid);
	}

	public List<DTOBase> getUserListByUserGroupCode(String userGroupCode) {
		List<DTOBase> userList = getTPDTOList(qryUserListByUserGroupCode, userGroupCode);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

	public UserDTO getUserByUserNamePassword(String userName, String password) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userName);
		paramList.add(password);

		UserDTO user = (UserDTO) getTPDTO(qryUserByUserNamePassword, paramList);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	public UserDTO getUserByCpNumber(String cpNumber) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByCpNumber, cpNumber);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	public UserDTO getUserByUserName(String userName) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByUserName, userName);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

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

	public UserDTO getUserByEmergencyCpNumber(String emergencyCpNumber) {
		UserDTO user = (UserDTO) getTPDTO(qryUserByEmergencyCpNumber, emergencyCpNumber);
		if (user != null && user.getCode().equalsIgnoreCase("000")) {
			return null;
		} else {
			return user;
		}
	}

	public List<DTOBase> getUserList() {
		List<DTOBase> userList = getTPDTOList(qryUserList);
		DTOUtil.removeObjByCode(userList, "000");
		return userList;
	}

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

	public static void main(String[] args) {
		UserDAO userDAO = new UserDAO();
		System.out.println(DAOConnector.serverLocation + ": " + userDAO.getUserList().size());
	}

}
