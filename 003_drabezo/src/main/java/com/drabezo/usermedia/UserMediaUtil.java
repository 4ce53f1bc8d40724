/*
 * Searches user media lists already held in memory, matching user codes and media types without
 * regard to case. Every element must be a UserMediaDTO or the cast fails.
 */
package com.drabezo.usermedia;

import com.drabezo.base.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserMediaUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Returns a new list of every match, in input order; no match or an empty input gives an empty
	 * list. A null userCode matches nothing, since equalsIgnoreCase(null) is false.
	 */
	public static List<DTOBase> getUserMediaListByUserCode(List<DTOBase> userMediaList, String userCode) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (DTOBase userMediaObj : userMediaList) {
			UserMediaDTO userMedia = (UserMediaDTO) userMediaObj;
			if (userMedia.getUserCode().equalsIgnoreCase(userCode)) {
				list.add(userMedia);
			}
		}

		return list;
	}
	
	/**
	 * Both the user code and the media type must match; only the first such record is returned, or
	 * null if none matches.
	 */
	public static UserMediaDTO getUserMediaByUserCodeMediaType(List<DTOBase> userMediaList, String userCode, String mediaType) {
		for (DTOBase userMediaObj : userMediaList) {
			UserMediaDTO userMedia = (UserMediaDTO) userMediaObj;
			if (userMedia.getUserCode().equalsIgnoreCase(userCode) && 
					userMedia.getMediaType().equalsIgnoreCase(mediaType)) {
				return userMedia;
			}
		}
		
		return null;
	}
	
	/**
	 * Ignores the user code, so it suits a list already narrowed to one user. It returns the first
	 * match or null.
	 */
	public static UserMediaDTO getUserMediaByMediaType(List<DTOBase> userMediaList, String mediaType) {
		for (DTOBase userMediaObj : userMediaList) {
			UserMediaDTO userMedia = (UserMediaDTO) userMediaObj;
			if (userMedia.getMediaType().equalsIgnoreCase(mediaType)) {
				return userMedia;
			}
		}
		
		return null;
	}
	
}
