/*
 * Stores and reads update-key rows that tie a user code and a cp number to an id, using named
 * query keys that the inherited getTPQueryStatement turns into SQL. executeAdd and executeUpdate
 * each get a connection and let add or update bind the DTO fields into a statement appended to a
 * new list. They then hand the list to executeIUD and keep its outcome in result under
 * SESSION_MESSAGE. Lookups by user code or cp number cast getTPDTO's result to UpdateKeyDTO, the
 * type rsToObj builds.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.util.DAOConnectorUtil;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UpdateKeyDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class UpdateKeyDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryUpdateKeyAdd = "UPDATE_KEY_ADD";
	private String qryUpdateKeyUpdate = "UPDATE_KEY_UPDATE";
	private String qryUpdateKeyDelete = "UPDATE_KEY_DELETE";
	private String qryUpdateKeyByUserCode = "UPDATE_KEY_BY_USERCODE";
	private String qryUpdateKeyByCPNumber = "UPDATE_KEY_BY_CPNUMBER";
	
	@Override
	public void executeAdd(DTOBase obj) {
		UpdateKeyDTO updateKey = (UpdateKeyDTO) obj;
		// Gets the connector from DAOConnectorUtil.getInstance() into a local variable, which hides
		// the inherited daoConnector that executeUpdate uses.
		DAOConnectorUtil daoConnector = DAOConnectorUtil.getInstance();
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<>();
		add(conn, prepStmntList, updateKey);
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Binds the user code as parameter 1 and the cp number as 2. The statement is only appended to
	 * the caller's list, so several statements can be run together by one executeIUD call.
	 */
	public void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UpdateKeyDTO updateKey = (UpdateKeyDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUpdateKeyAdd));
			prepStmnt.setString(1, updateKey.getUserCode());
			prepStmnt.setString(2, updateKey.getCpNumber());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<>();
		UpdateKeyDTO updateKey = (UpdateKeyDTO) obj;
		update(conn, prepStmntList, updateKey);
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Binds the cp number as parameter 1 and the id as 2; the user code in the DTO is not bound.
	 */
	public void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UpdateKeyDTO updateKey = (UpdateKeyDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUpdateKeyUpdate));
			prepStmnt.setString(1, updateKey.getCpNumber());
			prepStmnt.setInt(2, updateKey.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	/**
	 * Binds only the id and, like add and update, does not run the statement; no method in this
	 * class passes it to executeIUD.
	 */
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		UpdateKeyDTO updateKey = (UpdateKeyDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUpdateKeyDelete));
			prepStmnt.setInt(1, updateKey.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
		
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
	}
	
	public UpdateKeyDTO getUpdateKeyByUserCode(String userCode) {
		return (UpdateKeyDTO) getTPDTO(qryUpdateKeyByUserCode, userCode);
	}
	
	public UpdateKeyDTO getUpdateKeyByCPNumber(String cpNumber) {
		return (UpdateKeyDTO) getTPDTO(qryUpdateKeyByCPNumber, cpNumber);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		UpdateKeyDTO updateKey = new UpdateKeyDTO();
		// The casts require id, user_code and cp_number to come back as Integer and String; any
		// other type throws ClassCastException.
		updateKey.setId((Integer) getDBVal(resultSet, "id"));
		updateKey.setUserCode((String) getDBVal(resultSet, "user_code"));
		updateKey.setCpNumber((String) getDBVal(resultSet, "cp_number"));
		return updateKey;
	}

	/**
	 * Gives every user a new key whose cp number comes from StringUtil.getUniqueId(3, 3), with one
	 * executeAdd per user on a fresh UpdateKeyDAO. getUserList runs twice, once for the printed
	 * count and once for the loop. ctr counts calls, so 5 users print "Updated: 5 Records".
	 */
	public static void main(String[] args) {
		UserDAO userDAO = new UserDAO();
		System.out.println(userDAO.getUserList().size());
		int ctr = 0;
		for (DTOBase userObj : userDAO.getUserList()) {
			UserDTO user = (UserDTO) userObj;
			UpdateKeyDTO updateKey = new UpdateKeyDTO();
			updateKey.setUserCode(user.getCode());
			updateKey.setCpNumber(StringUtil.getUniqueId(3, 3));
			new UpdateKeyDAO().executeAdd(updateKey);
			ctr++;
		}
		System.out.println("Updated: " + ctr + " Records");
	}
}
