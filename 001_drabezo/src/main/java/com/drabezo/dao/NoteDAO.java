/*
 * Writes and reads calendar notes. executeAdd, executeUpdate and executeDelete each prepare the
 * NoteDTO and have a protected helper put one prepared statement into a fresh list. Each then
 * passes the connection and that list to executeIUD and stores the returned value under
 * SESSION_MESSAGE in result. getNoteByMonthYear queries notes by month and year, and rsToObj maps
 * one result row to a NoteDTO.
 */
package com.drabezo.dao;

import com.drabezo.base.DAOBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.NoteDTO;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoteDAO extends DAOBase {

	private static final long serialVersionUID = 1L;
	
	/**
	 * These hold query keys that getTPQueryStatement turns into the statement text given to
	 * prepareStatement; they are not SQL themselves.
	 */
	private String qryNoteAdd = "NOTE_ADD";
	private String qryNoteUpdate = "NOTE_UPDATE";
	private String qryNoteDelete = "NOTE_DELETE";

	private String qryNoteListByMonthYear = "NOTE_LIST_BY_MONTHYEAR";

	@Override
	public void executeAdd(DTOBase obj) {
		
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
	
		NoteDTO note = (NoteDTO) obj;
		// The unique code is assigned before add() binds it as the first parameter, so each note
		// added here gets a fresh code.
		note.setCode(StringUtil.getUniqueId());
		// Runs before add(), so whatever audit values it sets on the note are the ones bound as
		// parameters 6 to 9.
		note.setBaseDataOnInsert();
		add(conn, prepStmntList, note);
	 
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
				
	}

	protected void add(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {
	
		NoteDTO note = (NoteDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryNoteAdd));
			
			// Positions must match the placeholders of the NOTE_ADD statement: code, date, notes,
			// viewer, owner group, then the added and updated audit values.
			prepStmnt.setString(1, note.getCode());
			// The date is sent as text in year-month-day form, not as a SQL date.
			prepStmnt.setString(2, DateTimeUtil.getDateTimeToStr(note.getDate(), "yyyy-MM-dd"));
			prepStmnt.setString(3, note.getNotes());
			prepStmnt.setString(4, note.getViewer());
			prepStmnt.setString(5, note.getOwnerUserGroupCode());
			prepStmnt.setString(6, note.getAddedBy());
			prepStmnt.setTimestamp(7, note.getAddedTimestamp());
			prepStmnt.setString(8, note.getUpdatedBy());
			prepStmnt.setTimestamp(9, note.getUpdatedTimestamp());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
		
	}
	
	@Override
	public void executeUpdate(DTOBase obj) {
				
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();

		NoteDTO note = (NoteDTO) obj;
		// Refreshes the update audit data before update() binds updatedBy and the updated
		// timestamp.
		note.setBaseDataOnUpdate();
 		update(conn, prepStmntList, note);

		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));
		
	}
	
	protected void update(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {

		NoteDTO note = (NoteDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryNoteUpdate));
			
			prepStmnt.setString(1, DateTimeUtil.getDateTimeToStr(note.getDate(), "yyyy-MM-dd"));
			prepStmnt.setString(2, note.getNotes());
			prepStmnt.setString(3, note.getViewer());
			prepStmnt.setString(4, note.getUpdatedBy());
			prepStmnt.setTimestamp(5, note.getUpdatedTimestamp());
			// The id is bound last, after the changed columns; code, owner group and added audit
			// values are not bound in an update.
			prepStmnt.setInt(6, note.getId());
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		prepStmntList.add(prepStmnt);
		
	}

	@Override
	public void executeDelete(DTOBase obj) {
		
		Connection conn = this.daoConnector.getConnection();
		List<PreparedStatement> prepStmntList = new ArrayList<PreparedStatement>();
		
		NoteDTO note = (NoteDTO) obj;
		delete(conn, prepStmntList, note);
		
		result.put("SESSION_MESSAGE", executeIUD(conn, prepStmntList));

	}

	protected void delete(Connection conn, List<PreparedStatement> prepStmntList, Object obj) {

		NoteDTO note = (NoteDTO) obj;
		
		PreparedStatement prepStmnt = null;
		
		try {
			prepStmnt = conn.prepareStatement(this.getTPQueryStatement(qryNoteDelete));
			// Only the id is bound, so the note must carry the id that rsToObj read back from the
			// database.
			prepStmnt.setInt(1, note.getId());
		} catch (SQLException e) {
			e.printStackTrace();
		}

		prepStmntList.add(prepStmnt);
		
	}

	@Override
	public void executeAddList(List<DTOBase> dtoList) {}

	@Override
	public void executeUpdateList(List<DTOBase> dtoList) {}

	@Override
	public void executeDeleteList(List<DTOBase> dtoList) {}

	public List<DTOBase> getNoteByMonthYear(int month, int year) {
		
		// Month is added before year, so the NOTE_LIST_BY_MONTHYEAR query receives them in that
		// order.
		List<Object> paramList = new ArrayList<Object>();	
		paramList.add(month);
		paramList.add(year);
		
		return this.getTPDTOList(qryNoteListByMonthYear, paramList);
		
	}


	@Override
	protected DTOBase rsToObj(ResultSet resultSet) {
		
		NoteDTO note = new NoteDTO();
		// Column values come back as Object and are cast, so the id column must yield an Integer
		// and the date column a java.util.Date.
		note.setId((Integer) this.getDBVal(resultSet, "id"));
		note.setCode((String) this.getDBVal(resultSet, "code"));
		note.setDate((Date) this.getDBVal(resultSet, "date"));
		note.setNotes((String) this.getDBVal(resultSet, "notes"));
		note.setViewer((String) this.getDBVal(resultSet, "viewer"));
		note.setOwnerUserGroupCode((String) this.getDBVal(resultSet, "owner_user_group_code"));
		note.setAddedBy((String) this.getDBVal(resultSet, "added_by"));
		
		return note;
		
	}
	
}
