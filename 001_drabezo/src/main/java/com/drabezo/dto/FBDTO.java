package com.drabezo.dto;

import com.drabezo.base.DTOBase;

import java.net.URL;
import java.util.Date;

/**
 * One photo or status post of a Facebook page feed (FBUtil). The Date and URL fields keep the
 * types of the facebook4j getters and stay null until set.
 */
public class FBDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private String objId="";
	private Date createdTimestamp=null;
	private String type="";
	private URL link=null;
	private String description="";
	private URL mediaSource=null;
	
	public FBDTO (){}

	public String getObjId() {
		return objId;
	}

	public void setObjId(String objId) {
		this.objId = objId;
	}

	public void setCreatedTimestamp(Date createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public URL getLink() {
		return link;
	}

	public void setLink(URL link) {
		this.link = link;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public URL getMediaSource() {
		return mediaSource;
	}

	public void setMediaSource(URL mediaSource) {
		this.mediaSource = mediaSource;
	}
}
