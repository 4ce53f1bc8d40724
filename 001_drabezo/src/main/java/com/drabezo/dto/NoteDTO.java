package com.drabezo.dto;

import com.drabezo.DTOBase;

import java.util.Date;

/**
 * Object that carries note data.
 */
public class NoteDTO extends DTOBase {
	private static final long serialVersionUID = 1L;
	  
	  /*
	   * Static types
	   */
	  // note viewer
	  public static final String VIEWER_ANYONE = "ANYONE";
	  public static final String VIEWER_GROUP_MATES = "GROUP MATES";
	  public static final String VIEWER_SELF = "SELF";
	  
	  /*
	   * Object variables
	   */
	  // base
	  private Date date = null;
	  private String notes = "";
	  /**
	   * Defaults to VIEWER_ANYONE. The setter does not check the value against viewerList.
	   */
	  private String viewer = VIEWER_ANYONE;
	  
	  /**
	   * The getter returns this array itself, so changing an element changes this instance's list.
	   */
	  private String[] viewerList = {
			  	VIEWER_ANYONE,
				VIEWER_GROUP_MATES,
				VIEWER_SELF
	  };
	  
	  /*
	   * Aux variables
	   */
	  public static final String SESSION_NOTE = "SESSION_NOTE";
	  public static final String SESSION_NOTE_LIST = "SESSION_NOTE_LIST";
	  
	  /*
	   * Support functions
	   */
	  public NoteDTO() {
	  }

	  /**
	   * The copy shares the same Date object. Its code is not set, and it keeps its own default
	   * viewerList.
	   */
	  public NoteDTO getNote() {
		  NoteDTO note = new NoteDTO();
		  
		  note.setId(super.getId());
		  note.setDate(this.date);
		  note.setNotes(this.notes);
		  note.setViewer(this.viewer);
		  note.setOwnerUserGroupCode(super.getOwnerUserGroupCode());
		  
		  return note;
	  }

	  public Date getDate() {
		  return date;
	  }

	  public void setDate(Date date) {
		  this.date = date;
	  }

	  public String getNotes() {
		  return notes;
	  }

	  public void setNotes(String notes) {
		  this.notes = notes;
	  }

	  public String getViewer() {
		  return viewer;
	  }

	  public void setViewer(String viewer) {
		  this.viewer = viewer;
	  }

	  public String[] getViewerList() {
		  return viewerList;
	  }

	  public void setViewerList(String[] viewerList) {
		  this.viewerList = viewerList;
	  }
	
}
