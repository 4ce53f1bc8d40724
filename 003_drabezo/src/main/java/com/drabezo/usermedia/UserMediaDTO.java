/*
 * Holds one user media record: a user code, a media type and a filename, on top of the id and
 * audit data kept by DTOBase. It also defines the session keys and media type values used with
 * these records.
 */
package com.drabezo.usermedia;

import com.drabezo.base.DTOBase;

public class UserMediaDTO extends DTOBase {
	
	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_USERMEDIA = "SESSION_USERMEDIA";
	public static final String SESSION_USERMEDIA_LIST = "SESSION_USERMEDIA_LIST";
	public static final String SESSION_USERMEDIA_DATA_TABLE = "SESSION_USERMEDIA_DATA_TABLE";
	
	/**
	 * UserMediaUtil compares media types with equalsIgnoreCase, so a stored "signature" still
	 * matches MEDIA_TYPE_SIGNATURE.
	 */
	public static final String MEDIA_TYPE_ID_PICTURE = "ID PICTURE";
	public static final String MEDIA_TYPE_SIGNATURE = "SIGNATURE";
		
	private String userCode;
	private String mediaType;
	private String filename;
	
	/**
	 * Starting every field at "" lets the equalsIgnoreCase lookups in UserMediaUtil run on a fresh
	 * DTO without a null check.
	 */
	public UserMediaDTO(){
		userCode = "";
		mediaType = "";
		filename = "";
	}

	/**
	 * Copies only the id and the three media fields into a new DTO; audit data from DTOBase is not
	 * carried over.
	 */
	public UserMediaDTO getUserMedia() {
		UserMediaDTO userMedia = new UserMediaDTO();
		
		userMedia.setId(super.getId());
		userMedia.setUserCode(userCode);
		userMedia.setMediaType(mediaType);
		userMedia.setFilename(filename);
		
		return userMedia;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
		
}
