package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.usercontact.UserContactDAO;
import com.drabezo.usercontact.UserContactDTO;
import com.drabezo.util.DAOConnectorUtil;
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
	
	private String qryUserAdd = "USER_ADD";
	private String qryUserUpdate = "USER_UPDATE";
	private String qryUserUpdatePassword = "USER_UPDATE_PASSWORD";
	private String qryUserUpdateUserNamePassword = "USER_UPDATE_USERNAMEPASSWORD";
	private String qryUserDelete = "USER_DELETE";
	
	private String qryUserLast = "USER_LAST";
	
	private String qryUserLastAddedTimestamp = "USER_LAST_ADDEDTIMESTAMP";
	private String qryUserLastUpdatedTimestamp = "USER_LAST_UPDATEDTIMESTAMP";
	
	private String qryUserList = "USER_LIST";
	private String qryUserListSearchByName = "USER_LIST_SEARCH_BY_NAME";
	private String qryUserListGTAddedTimestamp = "USER_LIST_GT_ADDEDTIMESTAMP";
	private String qryUserListGTUpdatedTimestamp = "USER_LIST_GT_UPDATEDTIMESTAMP";
	private String qryUserByCode = "USER_BY_CODE";
	private String qryUserByUserName = "USER_BY_USERNAME";
	private String qryUserByUserNamePassword = "USER_BY_USERNAMEPASSWORD";
	
	@Override
	public void executeAdd(DTOBase obj) {
	}

	public void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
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
			prepStmnt.setString(10, user.getCitizenshipCountry().getCode());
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
	
	@Override
	public void executeUpdate(DTOBase obj) {
	}

	public void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UserDTO user = (UserDTO) obj;
		
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserUpdate), Statement.RETURN_GENERATED_KEYS);
			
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
			
			prepStmnt.setInt(20, user.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
	}
	
	public void executeUpdatePassword(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserDTO user = (UserDTO) obj;
		updatePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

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
	
	public void executeUpdateUserNamePassword(Object obj) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserDTO user = (UserDTO) obj;
		user.setBaseDataOnUpdate();
		updateUserNamePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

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

	public void executeUpdateUserNamePasswordCPNumber(UserDTO user, UserContactDTO userContact) {
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		UserContactDAO userContactDAO = new UserContactDAO();
		if(userContact.getRecordStatus().equalsIgnoreCase("RECORD_STATUS_FOR_ADDITION")) {
			userContactDAO.add(conn, prepStmntList, userContact);
		} else {
			userContactDAO.update(conn, prepStmntList, userContact);
		}
		updateUserNamePassword(conn, prepStmntList, user);
		
		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}
	
	@Override
	public void executeDelete(DTOBase obj) {
	}
	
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
		user.setDisplayStr(user.getName(false, false, true));
		
		return user;
	}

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

	public DTOBase getUserLast() {
		return getTPDTO(qryUserLast);
	}
	
	public List<DTOBase> getUserList() {
		return getTPDTOList(qryUserList);
	}

	public List<DTOBase> getUserListSearchByName(String searchValue) {
		List<Object> objList = new ArrayList<Object>();
		objList.add(searchValue);
		objList.add(searchValue);
		objList.add(searchValue);
		
		return getTPDTOList(qryUserListSearchByName, objList);
	}

	public UserDTO getUserByCode(String userCode) {
		return (UserDTO) getTPDTO(qryUserByCode, userCode);
	}
	
	public UserDTO getUserByUserName(String userName) {
		return (UserDTO) getTPDTO(qryUserByUserName, userName);
	}
	
	public UserDTO getUserByUserNamePassword(String userName, String password) {
		List<Object> paramList = new ArrayList<Object>();
		paramList.add(userName);
		paramList.add(password);
		return (UserDTO) getTPDTO(qryUserByUserNamePassword, paramList);
	}
	
	public List<DTOBase> getUserListByDirectQry(String qry) {
		return getDTOListDirectQry(qry);
	}

	public UserDTO getUserByDirectQry(String qry) {
		return (UserDTO) getDTODirectQry(qry);
	}
	
	public UserDTO getUserLastAddedTimestamp() {
		return (UserDTO) getTPDTO(qryUserLastAddedTimestamp);
	}
	
	public UserDTO getUserLastUpdatedTimestamp() {
		return (UserDTO) getTPDTO(qryUserLastUpdatedTimestamp);
	}
	
	public List<DTOBase> getUserListGTAddedTimestamp(Timestamp timestamp) {
		return getTPDTOList(qryUserListGTAddedTimestamp, timestamp);
	}
	
	public List<DTOBase> getUserListGTUpdatedTimestamp(Timestamp timestamp) {
		return getTPDTOList(qryUserListGTUpdatedTimestamp, timestamp);
	}
	
	public static void main(String[] args) {
		UserDTO user = new UserDAO().getUserByCode("000000142225");
		System.out.println(user.getFirstName());
	}

}
