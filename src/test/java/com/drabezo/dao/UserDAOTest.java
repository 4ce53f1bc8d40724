/*
 * Drives the user DAO and user helpers against the database. The first test writes a user under a
 * fixed code and checks that each lookup returns it. It then applies every partial update in turn
 * before deleting the user; the after-each delete removes that code even if an assertion failed.
 * The second test reads seeded rows through group, name and contact joins and through the table,
 * formatting and sorting helpers. The last two tests check username validation and gender by name
 * prefix without touching the database.
 */
package com.drabezo.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drabezo.ActionResponse;
import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.comparator.UserLastNameComparator;
import com.drabezo.dto.UserDTO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.usercontact.UserContactDAO;
import com.drabezo.util.UserUtil;

class UserDAOTest {

	private static final String CODE = "I10000000001";

	@AfterEach
	void removeTestUser() throws Exception {
		Db.update("DELETE FROM user WHERE code=?", CODE);
	}

	@Test
	void whatTheWritesStoreTheLookUpsReturn() {
		UserDAO dao = new UserDAO();
		// One second before now, so the added-after lookup still returns the new user when its
		// stored timestamp falls in the same second as this value.
		Timestamp before = new Timestamp(DateTimeUtil.getCurrentTimestamp().getTime() - 1000);
		UserDTO user = new UserDTO();
		user.setCode(CODE);
		user.setUserName("lzamora");
		user.setPassword("lia12345");
		user.setLastName("Zamora");
		user.setFirstName("Lia");
		// Only the religion code is set, and the lookup by username and password must come back
		// with that same code.
		user.getReligion().setCode("00003");
		dao.executeAdd(user);
		assertEquals("", ((ActionResponse) dao.getResult().get("SESSION_ACTION_RESPONSE")).getType());

		UserDTO stored = dao.getUserByUserNamePassword("lzamora", "lia12345");
		assertEquals("00003", stored.getReligion().getCode());
		assertEquals(CODE, dao.getUserByUserName("lzamora").getCode());
		// The name search matches a fragment inside the name, here "amor" within "Zamora".
		assertEquals(CODE, dao.getUserListSearchByName("amor").get(0).getCode());
		assertEquals(CODE, dao.getUserLastAddedTimestamp().getCode());
		assertEquals(CODE, dao.getUserListGTAddedTimestamp(before).get(0).getCode());

		stored.setLastName("Zamorano");
		dao.executeUpdate(stored);
		assertEquals("Zamorano", dao.getUserByCode(CODE).getLastName());
		assertEquals(CODE, dao.getUserLastUpdatedTimestamp().getCode());
		stored.setUserName("lzamorano");
		stored.setPassword("lia67890");
		// Username and password change together first, then the password alone, so only the last
		// pair can log in.
		dao.executeUpdateUserNamePassword(stored);
		stored.setPassword("lia24680");
		dao.executeUpdatePassword(stored);
		assertEquals(CODE, dao.getUserByUserNamePassword("lzamorano", "lia24680").getCode());

		stored.setOtherTitle("PhD");
		stored.setContactCPNumber("09993334444");
		stored.setContactFacebookId("lia.contact");
		// The contact CP number saved with the profile is the number the emergency-number lookup
		// searches.
		dao.executeUpdateProfile(stored);
		UserDTO profile = dao.getUserByEmergencyCpNumber("09993334444");
		assertEquals("PhD", profile.getOtherTitle());
		assertEquals("lia.contact", profile.getContactFacebookId());
		stored.setCpNumber("09995556666");
		dao.executeUpdateCPNumber(stored);
		stored.setHtmlSkin("skin-blue");
		dao.executeUpdateHTMLSkin(stored);
		stored.setLastLoginIPAddress("127.0.0.1");
		stored.setLastLoginTimestamp(DateTimeUtil.getCurrentTimestamp());
		dao.executeUpdateUserLastLogin(stored);
		UserDTO updated = dao.getUserByCpNumber("09995556666");
		assertEquals("skin-blue", updated.getHtmlSkin());
		assertEquals("127.0.0.1", updated.getLastLoginIPAddress());
		// The query text runs as given, so the skin just stored is enough to find the user.
		assertEquals(CODE, dao.getUserByDirectQry("SELECT * FROM user WHERE html_skin='skin-blue'").getCode());

		dao.executeDelete(stored);
		assertNull(dao.getUserByCode(CODE));
	}

	@Test
	void groupAndNameSearchesAndTheUtilitiesJoinTheSeededStudent() {
		UserDAO dao = new UserDAO();
		assertEquals("Ana", dao.getUserByRFId("0004512345").getFirstName());
		assertEquals("Dela Cruz", ((UserDTO) DTOUtil.getObjByCode(dao.getUserListByUserGroupCode("2"), "000000000002")).getLastName());
		assertEquals(1, dao.getUserListByUserGroupCodeSearchByNameCode("2", "Ana").size());
		// The fragment is contained in the seeded student's user code, and exactly one user must
		// match.
		assertEquals(1, dao.getUserListSearchByNameCode("142225").size());
		assertEquals(1, dao.getUserListByLastNameFirstNameMiddleNameUserGroupCode("Santos", "Ana", "Cruz", "2").size());

		UserDTO ana = UserUtil.getUserByCpNumber("09171234567");
		assertEquals("STUDENT", ana.getUserGroup().getName());
		assertEquals("Manila", ana.getCityPresent().getName());
		assertEquals("Roman Catholic", ana.getReligion().getName());
		// Row zero, column one of the table is the formatted name: last name Santos, first name
		// Ana and middle name Cruz give "Santos, Ana C.".
		assertEquals("Santos, Ana C.", UserUtil.getTable(List.of(ana))[0][1]);

		List<DTOBase> users = dao.getUserList();
		// Contacts are attached to each user from one full contact list, and the seeded student
		// should end with two.
		UserUtil.setUserListUserContactList(users, new UserContactDAO().getUserContactList());
		assertEquals(2, ((UserDTO) DTOUtil.getObjByCode(users, "000000142225")).getUserContactList().size());
		List<DTOBase> two = new ArrayList<DTOBase>(List.of(ana, DTOUtil.getObjByCode(users, "000000000002")));
		// Sorting by last name puts "Dela Cruz" ahead of "Santos", though the list starts with the
		// student.
		new UserLastNameComparator().sort(two);
		assertEquals("Dela Cruz", ((UserDTO) two.get(0)).getLastName());
	}

	@Test
	void aUserNameWithASpaceIsRefused() {
		assertTrue(UserUtil.isUserNameValid("ana_santos"));
		assertFalse(UserUtil.isUserNameValid("ana santos"));
	}

	@Test
	void thePrefixTellsTheGender() {
		UserDTO user = new UserDTO();
		assertTrue(user.isGenderMaleByPrefixName("Mr.") && !user.isGenderFemaleByPrefixName("Mr."));
		assertTrue(user.isGenderFemaleByPrefixName("Ms.") && user.isGenderFemaleByPrefixName("Mrs."));
		// A prefix other than the male and female ones counts as neither gender.
		assertFalse(user.isGenderMaleByPrefixName("Dr.") || user.isGenderFemaleByPrefixName("Dr."));
	}
}
