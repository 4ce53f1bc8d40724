/*
 * Manages the rows that grant links to users. add and delete build prepared statements on a
 * caller's connection and append them to the caller's list without running them, while
 * getUserLinkListByUserCode reads a user's links. Rows come back as LinkDTO objects rather than a
 * user-link type, each carrying a link code and a tile-main-menu flag. All execute methods have
 * empty bodies, so writes happen only through a caller that runs the list itself.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.dto.UserDTO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class UserLinkDAO extends DAOBase {
	private static final long serialVersionUID = 1L;
	private String qryUserLinkAdd = "USER_LINK_ADD";
	private String qryUserLinkDelete = "USER_LINK_DELETE";
	private String qryUserLinkListByUserCode = "USER_LINK_LIST_BY_USERCODE";

	@Override
	public void executeAdd(DTOBase obj) {
	}

	/**
	 * Binds the user code as parameter 1 and the link code as 2; a null user or link throws
	 * NullPointerException on getCode.
	 */
	public void add(final Connection conn, final List<PreparedStatement> prepStmntList, final UserDTO user, final LinkDTO link) {
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserLinkAdd));
			prepStmnt.setString(1, user.getCode());
			prepStmnt.setString(2, link.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeDelete(DTOBase obj) {
	}

	/**
	 * Binds only the user code, so the statement is keyed by the user alone and not by any link.
	 */
	public void delete(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
		final UserDTO user = (UserDTO) obj;
		PreparedStatement prepStmnt = null;
		try {
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryUserLinkDelete));
			prepStmnt.setString(1, user.getCode());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeUpdate(DTOBase obj) {
	}

	public List<DTOBase> getUserLinkListByUserCode(String userCode) {
		return getTPDTOList(qryUserLinkListByUserCode, userCode);
	}

	@Override
	protected DTOBase rsToObj(final ResultSet resultSet) {
		LinkDTO link = new LinkDTO();
		link.setCode((String) getDBVal(resultSet, "link_code"));
		link.setTileMainMenu((Boolean) getDBVal(resultSet, "is_tile_main_menu"));
		return link;
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {
	}

	public static void main(String[] args) {
		UserLinkDAO userLinkDAO = new UserLinkDAO();
		System.out.println(userLinkDAO.getUserLinkListByUserCode("S001").size());
	}
}
