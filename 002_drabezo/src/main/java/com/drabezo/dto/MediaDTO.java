package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MediaDTO extends DTOBase   {

	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_MEDIA = "SESSION_MEDIA";
	public static final String SESSION_MEDIA_LIST = "SESSION_MEDIA_LIST";
	public static final String SESSION_MEDIA_DATA_TABLE = "SESSION_MEDIA_DATA_TABLE";
	
	private MediaTypeDTO mediaType;
	private String filename;
	private String base64Data;
	
	/**
	 * Fields start non-null so callers can read them from a new instance without null checks.
	 */
	public MediaDTO() {
		mediaType = new MediaTypeDTO();
		filename = "";
		base64Data = "";
	}
	
	/**
	 * The copy leaves base64Data empty and shares the same mediaType object rather than cloning
	 * it.
	 */
	public MediaDTO getMedia() {
		MediaDTO media = new MediaDTO();
		media.setId(super.getId());
		media.setCode(super.getCode());
		media.setMediaType(mediaType);
		media.setFilename(filename);
		return media;
	}
	
	public MediaTypeDTO getMediaType() {
		return mediaType;
	}
	public void setMediaType(MediaTypeDTO mediaType) {
		this.mediaType = mediaType;
	}
	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getBase64Data() {
		return base64Data;
	}
	public void setBase64Data(String base64Data) {
		this.base64Data = base64Data;
	}

}
