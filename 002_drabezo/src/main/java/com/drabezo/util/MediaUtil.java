package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.MediaDTO;

import java.io.Serializable;
import java.util.List;

public class MediaUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * First case-insensitive match wins. Returns null for an empty list or when nothing matches.
	 */
	public static MediaDTO getMediaByMediaTypeCode(List<DTOBase> mediaList, String mediaTypeCode) {
		for (DTOBase mediaObj : mediaList) {
			MediaDTO media = (MediaDTO) mediaObj;
			if (media.getMediaType().getCode().equalsIgnoreCase(mediaTypeCode)) {
				return media;
			}
		}
		return null;		
	}
	
	public static List<DTOBase> getMediaListByUserCode(List<DTOBase> mediaList, String userCode) {
		throw new Error("Unresolved compilation problem: \n\tThe method getUserCode() is undefined for the type MediaDTO\n");
	}
	
}
