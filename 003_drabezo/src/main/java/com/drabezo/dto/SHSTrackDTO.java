/*
 * Holds a track's name over DTOBase id and code, with session key constants for one track, a list
 * and a data table. getSHSTrack returns a new instance carrying those three values.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class SHSTrackDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_SHS_TRACK="SESSION_SHS_TRACK";
	public static final String SESSION_SHS_TRACK_LIST="SESSION_SHS_TRACK_LIST";
	public static final String SESSION_SHS_TRACK_DATA_TABLE="SESSION_SHS_TRACK_DATA_TABLE";
	
	private String name="";
	
	public SHSTrackDTO (){}

	public SHSTrackDTO getSHSTrack() {
		SHSTrackDTO shsTrack=new SHSTrackDTO();
		shsTrack.setId(super.getId());
		shsTrack.setCode(super.getCode());
		shsTrack.setName(this.name);
		return shsTrack;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
