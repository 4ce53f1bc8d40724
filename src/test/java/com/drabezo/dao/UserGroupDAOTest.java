/*
 * Reads seeded user groups, subgroups and links through their DAOs and the group helpers, and
 * checks codes, names and parent links against known rows. Nothing is written, so the test depends
 * only on the seeded data.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserGroupLinkDTO;
import com.drabezo.dto.UserSubgroupDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.UserGroupUtil;

class UserGroupDAOTest {

	@Test
	void groupsSubgroupsAndLinksReadTheSeededRows() {
		UserGroupDAO dao = new UserGroupDAO();
		List<DTOBase> all = dao.getUserGroupList(false);
		List<DTOBase> standard = dao.getUserGroupList(true);
		// Passing true leaves out two groups that the full list includes, one of them the group
		// with code "1".
		assertEquals(all.size() - 2, standard.size());
		assertNull(DTOUtil.getObjByCode(standard, "1"));
		assertEquals("TEACHER", dao.getUserGroupByCode("4").getDisplayText());
		// Names follow the list's order, not the array's: codes "4" then "2" give "STUDENT |
		// TEACHER". An unknown code yields an empty string.
		assertEquals("STUDENT | TEACHER", UserGroupUtil.getUserGroupNames(all, new String[] {"4", "2"}));
		assertEquals("PARENT", UserGroupUtil.getUserGroupNameArr(UserGroupUtil.getUserGroupListByUserGroupCodeArr(all, new String[] {"3"}))[0]);
		assertEquals("", UserGroupUtil.getUserGroupName(all, "Z"));

		UserSubgroupDTO stem = new UserSubgroupDAO().getUserSubgroupByCode("02");
		assertEquals("01", stem.getParentUserSubgroupCode());
		assertEquals("2", stem.getUserGroup().getCode());
		assertEquals(2, new UserSubgroupDAO().getUserSubgroupList().size());

		List<DTOBase> adminLinks = new UserGroupLinkDAO().getUserGroupLinkListByUserGroupCode("1");
		assertEquals("002", ((UserGroupLinkDTO) adminLinks.get(1)).getLink().getCode());
		// The second link of this user must be a main-menu tile.
		LinkDTO tile = (LinkDTO) new UserLinkDAO().getUserLinkListByUserCode("S001").get(1);
		assertEquals("UH", tile.getCode());
		assertTrue(tile.isTileMainMenu());
	}
}
