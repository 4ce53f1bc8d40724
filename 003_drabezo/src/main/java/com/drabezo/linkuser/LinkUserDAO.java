/*
 * Reads and writes link-user rows through named queries. rsToObj builds a LinkUserDTO from the id,
 * link_code, user_code and purpose columns, setting only the codes on the nested link and user.
 * executeAdd and executeDelete each get a connection, queue one prepared statement and run it
 * through executeIUD. The resulting response is put into result under "SESSION_ACTION_RESPONSE",
 * where LinkUserActionAjax reads it.
 */
package com.drabezo.linkuser;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class LinkUserDAO extends DAOBase
{
	private static final long serialVersionUID = 1L;

	/**
	 * These values are query names passed to getTPDTOList and getTPQueryStatement; the SQL text is
	 * obtained through those calls.
	 */
	private String qryLinkUserAdd = "LINK_USER_ADD";
	private String qryLinkUserDelete = "LINK_USER_DELETE";
	private String qryLinkUserList = "LINK_USER_LIST";
	private String qryLinkUserListByUserCode = "LINK_USER_LIST_BY_USERCODE";

	public List<DTOBase> getLinkUserList()
	{
		return getTPDTOList(qryLinkUserList);
	}

	public List<DTOBase> getLinkUserListByUserCode(String userCode)
	{
		return getTPDTOList(qryLinkUserListByUserCode, userCode);
	}

	@Override
	protected DTOBase rsToObj(ResultSet resultSet)
	{
		LinkUserDTO linkUser = new LinkUserDTO();

		linkUser.setId(getDBValInt(resultSet, "id"));
		linkUser.getLink().setCode(getDBValStr(resultSet, "link_code"));
		linkUser.getUser().setCode(getDBValStr(resultSet, "user_code"));
		linkUser.setPurpose(getDBValStr(resultSet, "purpose"));

		return linkUser;
	}

	@Override
	public void executeAdd(DTOBase obj)
	{
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		LinkUserDTO linkUser = (LinkUserDTO) obj;

		// setBaseDataOnInsert runs before add, which binds the added and updated values as
		// parameters 4 to 7.
		linkUser.setBaseDataOnInsert();
		add(conn, prepStmntList, linkUser);

		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	protected void add(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj)
	{
		LinkUserDTO linkUser = (LinkUserDTO) obj;
		PreparedStatement prepStmnt = null;

		try
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryLinkUserAdd), Statement.RETURN_GENERATED_KEYS);

			// The bind order must match the placeholders of the LINK_USER_ADD query: link code,
			// user code, purpose, added-by, added timestamp, updated-by, updated timestamp.
			prepStmnt.setString(1, linkUser.getLink().getCode());
			prepStmnt.setString(2, linkUser.getUser().getCode());
			prepStmnt.setString(3, linkUser.getPurpose());
			prepStmnt.setString(4, linkUser.getAddedBy());
			prepStmnt.setTimestamp(5, linkUser.getAddedTimestamp());
			prepStmnt.setString(6, linkUser.getUpdatedBy());
			prepStmnt.setTimestamp(7, linkUser.getUpdatedTimestamp());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList)
	{
	}

	@Override
	public void executeUpdate(DTOBase obj)
	{
	}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList)
	{
	}

	@Override
	public void executeDelete(DTOBase obj)
	{
		Connection conn = daoConnectorUtil.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		LinkUserDTO linkUser = (LinkUserDTO) obj;

		delete(conn, prepStmntList, linkUser);

		result.put("SESSION_ACTION_RESPONSE", executeIUD(conn, prepStmntList));
	}

	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, DTOBase obj)
	{
		LinkUserDTO linkUser = (LinkUserDTO) obj;
		PreparedStatement prepStmnt = null;

		try
		{
			prepStmnt = conn.prepareStatement(getTPQueryStatement(qryLinkUserDelete), Statement.RETURN_GENERATED_KEYS);

			// The delete is keyed on the row id alone, so the DTO passed in must carry the id that
			// rsToObj read.
			prepStmnt.setInt(1, linkUser.getId());
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
	}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList)
	{
	}
}
