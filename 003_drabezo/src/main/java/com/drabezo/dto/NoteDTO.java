/*
 * Holds a dated note with a viewer setting chosen from ANYONE, GROUP MATES or SELF, which defaults
 * to ANYONE. getNote copies id, date, text, viewer and the owner user group code from DTOBase into
 * a new instance.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

import java.util.Date;

public class NoteDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_NOTE="SESSION_NOTE";
	public static final String SESSION_NOTE_LIST="SESSION_NOTE_LIST";
	
	public static final String VIEWER_ANYONE="ANYONE";
	public static final String VIEWER_GROUP_MATES="GROUP MATES";
	public static final String VIEWER_SELF="SELF";
	
	private Date date=null;
	private String notes="";
	private String viewer=VIEWER_ANYONE;
	/**
	 * The field initializer makes a new three-element array for each instance, in the order
	 * ANYONE, GROUP MATES, SELF.
	 */
	private String[] viewerList={VIEWER_ANYONE,VIEWER_GROUP_MATES,VIEWER_SELF};
	
	public NoteDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>NoteDTO</code> object.
	 * 
	 * @return <code>NoteDTO</code> instance to a fully dereferenced note.
	 */
	public NoteDTO getNote() {
		NoteDTO note=new NoteDTO();
		note.setId(super.getId());
		note.setDate(this.date);
		note.setNotes(this.notes);
		note.setViewer(this.viewer);
		// The owner user group code travels with the copy, but DTOBase code does not, and the
		// copy's viewerList is its own fresh default array.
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

	/**
	 * This returns the array itself, so a caller writing into it changes this note's list.
	 */
	public String[] getViewerList() {
		return viewerList;
	}

	public void setViewerList(String[] viewerList) {
		this.viewerList = viewerList;
	}
}
