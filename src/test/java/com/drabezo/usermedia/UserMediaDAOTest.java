/*
 * Tests UserMediaDAO by adding, updating and deleting one signature row for a fixed user code,
 * checking the row through the UserMediaUtil look-ups each time. A second test reads seeded rows
 * through MediaDAO and MediaUtil.
 */
package com.drabezo.usermedia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.dao.MediaDAO;
import com.drabezo.util.MediaUtil;

class UserMediaDAOTest {

	/**
	 * All test rows use this user code, so the cleanup after each test removes only them.
	 */
	private static final String CODE = "I10000000003";

	@AfterEach
	void removeTestRows() throws Exception {
		Db.update("DELETE FROM user_media WHERE user_code=?", CODE);
	}

	@Test
	void addUpdateAndDeleteShowInTheLists() {
		UserMediaDAO dao = new UserMediaDAO();
		UserMediaDTO signature = new UserMediaDTO();
		signature.setUserCode(CODE);
		signature.setMediaType(UserMediaDTO.MEDIA_TYPE_SIGNATURE);
		signature.setFilename("user/test_sign.png");
		dao.executeAdd(signature);
		// An empty response type means the add succeeded.
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		UserMediaDTO stored = UserMediaUtil.getUserMediaByMediaType(dao.getUserMediaListByUserCode(CODE), UserMediaDTO.MEDIA_TYPE_SIGNATURE);
		assertEquals("user/test_sign.png", stored.getFilename());
		stored.setFilename("user/test_sign2.png");
		dao.executeUpdate(stored);
		List<DTOBase> all = dao.getUserMediaList();
		// Reading the full list and then filtering by code and type must find the new filename and
		// only one row, so the update did not add a second one.
		assertEquals("user/test_sign2.png", UserMediaUtil.getUserMediaByUserCodeMediaType(all, CODE, UserMediaDTO.MEDIA_TYPE_SIGNATURE).getFilename());
		assertEquals(1, UserMediaUtil.getUserMediaListByUserCode(all, CODE).size());

		dao.executeDelete(stored);
		assertEquals(0, dao.getUserMediaListByUserCode(CODE).size());
	}

	@Test
	void mediaListAndLookUpReadTheSeededRows() {
		MediaDAO dao = new MediaDAO();
		// The user code 000000142225 and its media type codes come from the seeded data and are
		// used here as they stand.
		assertEquals("user/000000142225_sign.png", dao.getMediaByUserCodeMediaTypeCode("000000142225", "02").getFilename());
		List<DTOBase> ana = MediaUtil.getMediaListByUserCode(dao.getMediaList(), "000000142225");
		assertEquals("user/000000142225_id.png", MediaUtil.getMediaByMediaTypeCode(ana, "01").getFilename());
		// The seeded user has no row with type code 03, so the look-up returns null.
		assertNull(MediaUtil.getMediaByMediaTypeCode(ana, "03"));
	}
}
