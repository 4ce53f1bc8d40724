/*
 * Searches lists of media records held as DTOBase, casting each to MediaDTO: one method returns
 * the first item whose media type code matches, the other collects every item for a user code.
 * Both comparisons ignore case.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.MediaDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	public static MediaDTO getMediaByMediaTypeCode(List<DTOBase> mediaList, String mediaTypeCode) {
		for (DTOBase obj : mediaList) {
			MediaDTO media = (MediaDTO) obj;
			if (media.getMediaType().getCode().equalsIgnoreCase(mediaTypeCode)) {
				return media;
			}
		}
		// Null means no item had that media type code; callers must check before use.
		return null;
	}

	public static List<DTOBase> getMediaListByUserCode(List<DTOBase> mediaList, String userCode) {
		List<DTOBase> list = new ArrayList<DTOBase>();

		for (DTOBase obj : mediaList) {
			MediaDTO media = (MediaDTO) obj;
			if (media.getUserCode().equalsIgnoreCase(userCode)) {
				list.add(media);
			}
		}
		return list;
	}
}
