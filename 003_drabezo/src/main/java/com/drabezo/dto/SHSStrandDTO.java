/*
 * Holds a strand under a parent track, with a label and a description; getSHSStrand returns a new
 * instance carrying id, code, track, label and description.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class SHSStrandDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_SHS_STRAND="SESSION_SHS_STRAND";
	public static final String SESSION_SHS_STRAND_LIST="SESSION_SHS_STRAND_LIST";
	public static final String SESSION_SHS_STRAND_DATA_TABLE="SESSION_SHS_STRAND_DATA_TABLE";
	
	/**
	 * Each instance starts with its own empty SHSTrackDTO, so getShsTrack returns non-null unless
	 * it was set to null.
	 */
	private SHSTrackDTO shsTrack=new SHSTrackDTO();
	private String label="";
	private String description="";
	
	public SHSStrandDTO (){}

	public SHSStrandDTO getSHSStrand() {
		SHSStrandDTO shsStrand=new SHSStrandDTO();
		shsStrand.setId(super.getId());
		shsStrand.setCode(super.getCode());
		// The copy shares this strand's track object instead of getting a new one.
		shsStrand.setShsTrack(this.shsTrack);
		shsStrand.setLabel(this.label);
		shsStrand.setDescription(this.description);
		return shsStrand;
	}

	public SHSTrackDTO getShsTrack() {
		return shsTrack;
	}

	public void setShsTrack(SHSTrackDTO shsTrack) {
		this.shsTrack = shsTrack;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
