package com.drabezo.dao;

import com.drabezo.DAOBase;
import com.drabezo.DTOBase;
import com.drabezo.dto.ReligionDTO;
import com.drabezo.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for religion records. Each query is looked up by its key through
 * getTPQueryStatement, and values are bound by position, so the binding order must match that
 * query's placeholders.
 */
public class ReligionDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryReligionAdd = "RELIGION_ADD";
	private String qryReligionUpdate = "RELIGION_UPDATE";
	private String qryReligionDelete = "RELIGION_DELETE";
	private String qryReligionByName = "RELIGION_BY_NAME";
	private String qryReligionByCode = "RELIGION_BY_CODE";
	private String qryReligionList = "RELIGION_LIST";
	private String qryReligionListSearchByName = "RELIGION_LIST_SEARCHBY_NAME";
	
	@Override
	public void executeAdd(DTOBase obj) {
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<>();
		ReligionDTO religion = (ReligionDTO) obj;
		// A fresh code is generated here, replacing any code the caller set, because the insert
		// binds it as parameter 1.
		religion.setCode(StringUtil.getUniqueId());
		// Fills the added/updated audit values that add() reads as parameters 3 to 6, so it must
		// run before add().
		religion.setBaseDataOnInsert();
		add(conn, prepStmntList, religion);
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Appends one insert statement to prepStmntList without running it, so a caller can send it to
	 * executeIUD together with other statements on the same connection.
	 */
	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		ReligionDTO religion = (ReligionDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionAdd));
			prepStmnt.setString(1, religion.getCode());
			prepStmnt.setString(2, religion.getName());
			prepStmnt.setString(3, religion.getAddedBy());
			prepStmnt.setTimestamp(4, religion.getAddedTimestamp());
			prepStmnt.setString(5, religion.getUpdatedBy());
			prepStmnt.setTimestamp(6, religion.getUpdatedTimestamp());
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
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<>();
		ReligionDTO religion = (ReligionDTO) obj;
		delete(conn, prepStmntList, religion);
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * The row is chosen by id alone; code and name are not bound.
	 */
	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		ReligionDTO religion = (ReligionDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionDelete));
			prepStmnt.setInt(1, religion.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeUpdate(DTOBase obj) {
		Connection conn = daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<>();
		ReligionDTO religion = (ReligionDTO) obj;
		// Must run before update() because parameters 2 and 3 read the updated-by and timestamp
		// values it sets.
		religion.setBaseDataOnUpdate();
		update(conn, prepStmntList, religion);
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
	}

	/**
	 * Binds name, updated-by and timestamp, then id last as parameter 4 to pick the row.
	 */
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj) {
		ReligionDTO religion = (ReligionDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryReligionUpdate));
			prepStmnt.setString(1, religion.getName());
			prepStmnt.setString(2, religion.getUpdatedBy());
			prepStmnt.setTimestamp(3, religion.getUpdatedTimestamp());
			prepStmnt.setInt(4, religion.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	
	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
	}

	public List<DTOBase> getReligionList() {
		return getTPDTOList(qryReligionList);
	}

	public List<DTOBase> getReligionListSearchByName(String searchValue) {
		// Puts % on both sides of the value so it can match anywhere in a name, e.g. "ist" becomes
		// "%ist%".
		return getTPDTOList(qryReligionListSearchByName, new StringBuilder().append("%").append(searchValue).append("%").toString());
	}
	
	public ReligionDTO getReligionByCode(String code) {
		return (ReligionDTO) getTPDTO(qryReligionByCode, code);
	}
	
	public ReligionDTO getReligionByName(String name) {
		return (ReligionDTO) getTPDTO(qryReligionByName, name);
	}
	
	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		ReligionDTO religion = new ReligionDTO();
		religion.setId((Integer) getDBVal(resultSet, "id"));
		religion.setCode((String) getDBVal(resultSet, "code"));
		religion.setName((String) getDBVal(resultSet, "name"));
		// The display text is always the name.
		religion.setDisplayText(religion.getName());
		return religion;
	}

	public static void main(String[] args) {
		ReligionDAO religionDAO = new ReligionDAO();
		System.out.println(religionDAO.getReligionList().size());
	}
}
