/*
 * Describes one stored media item: the owning user code, the media type, the file name and the
 * file content as base64 text. getMedia gives a lighter copy for passing around, with id, code,
 * user code, type and file name but without the content.
 */
package com.drabezo.dto;

import com.drabezo.base.DTOBase;

public class MediaDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_MEDIA="SESSION_MEDIA";
	public static final String SESSION_MEDIA_LIST="SESSION_MEDIA_LIST";
	public static final String SESSION_MEDIA_DATA_TABLE="SESSION_MEDIA_DATA_TABLE";
	
	private String userCode="";
	private MediaTypeDTO mediaType=new MediaTypeDTO();
	private String filename="";
	private String base64Data="";
	
	public MediaDTO (){}

	/**
	 * This will handle the dereferencing the stored instance variables
	 * of this <code>MediaDTO</code> object. <code>base64Data</code> is not copied.
	 * 
	 * @return <code>MediaDTO</code> instance to a fully dereferenced media.
	 */
	public MediaDTO getMedia() {
		MediaDTO media = new MediaDTO();
		media.setId(super.getId());
		media.setCode(super.getCode());
		media.setUserCode(this.userCode);
		// The copy shares this item's MediaTypeDTO object.
		media.setMediaType(this.mediaType);
		// On the copy, base64Data stays at its empty-string default, so code that needs the
		// content must read it from this instance.
		media.setFilename(this.filename);
		return media;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
