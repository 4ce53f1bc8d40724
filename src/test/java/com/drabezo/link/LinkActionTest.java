/*
 * Drives the link-admin page through a web client. A logged-in admin or a guest opens the page,
 * then ajax requests list, page, search, sort, add, update and delete links. The test checks the
 * returned page content and the link table. The ajax helper appends the link data table to every
 * request. Each add or update first requests its view action, and a delete first requests the
 * delete view. One test calls the link helper directly.
 */
package com.drabezo.link;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.WebClient;
import com.drabezo.base.DTOBase;

class LinkActionTest {

	private static final String TEST_CLASS = "com.drabezo.test.TestAction";

	/** Logs in (admin) or stays the guest, and opens the link-admin page. */
	private static WebClient open(boolean isAdmin) throws Exception {
		WebClient web = new WebClient();
		if (isAdmin)
			web.page("GHL", "txtUserName", "admin", "txtPassword", "admin123");
		// The page is opened before any ajax request is sent to it.
		web.page("001");
		return web;
	}

	private static JSONObject ajax(WebClient web, String... nameValues) throws Exception {
		// The copy is two slots longer, so the data table name and value go at the end, after the
		// caller's pairs.
		String[] all = Arrays.copyOf(nameValues, nameValues.length + 2);
		all[nameValues.length] = "txtDataTableId";
		all[nameValues.length + 1] = LinkDTO.SESSION_LINK_DATA_TABLE;
		return web.ajax("001", all);
	}

	private static JSONObject save(WebClient web, String action, String classForName, String label) throws Exception {
		// The purposes string holds three flags; with the first and third true, the link is stored
		// with purposes "ADD~DELETE".
		return ajax(web, "txtAction", action, "txtClassForName", classForName, "txtPage", "test/test.jsp", "txtLabel", label,
				"txtDescription", "A test link", "txtIcon", "fa-flask", "txtPurposes", "true~false~true", "txtIsUser", "on");
	}

	@Test
	void theListShowsTheLinksWithTheButtonsOfTheLoginsRights() throws Exception {
		String list = ajax(open(true), "txtAction", "ACTION_LIST").getString("PAGE_CONTENT");
		assertTrue(list.contains("<td>com.drabezo.link.LinkAction</td><td>link/link.jsp</td><td>Links</td>"), list);
		assertTrue(list.contains("title='Edit Record'") && list.contains("title='Delete Record'"), list);

		// A guest gets the list without edit buttons.
		assertFalse(ajax(open(false), "txtAction", "ACTION_LIST").getString("PAGE_CONTENT").contains("title='Edit Record'"));
	}

	@Test
	void recordsPerPageAndMovingShowTheNextPage() throws Exception {
		WebClient web = open(true);
		int count = Integer.parseInt(Db.value("SELECT COUNT(*) FROM link"));
		// A page size one below the link count makes exactly two pages: with 20 links and 19 per
		// page, page 2 shows "20 to 20".
		String page = ajax(web, "txtAction", "ACTION_LIMIT", "cboLimit", String.valueOf(count - 1)).getString("PAGE_CONTENT");
		assertTrue(page.contains("onclick=\"showPaginationSESSION_LINK_DATA_TABLE('ACTION_MOVE', 2);\""), page);

		page = ajax(web, "txtAction", "ACTION_MOVE", "txtCurrentPage", "2").getString("PAGE_CONTENT");
		assertTrue(page.contains("Showing&nbsp;" + count + "&nbsp;to&nbsp;" + count + "&nbsp;of"), page);
	}

	@Test
	void setLinkListPutsTheFullLinkOfEachCodeInPlace() {
		LinkDTO full = new LinkDTO();
		full.setCode("001");
		LinkDTO bare = new LinkDTO();
		bare.setCode("001");
		List<DTOBase> list = new ArrayList<DTOBase>(List.of(bare));
		// The link with the same code from the second list takes the place of the bare one, and it
		// is the same object.
		LinkUtil.setLinkList(list, List.of(full));
		assertSame(full, list.get(0));
	}

	@Test
	void searchNarrowsTheListAndSortFlips() throws Exception {
		WebClient web = open(true);
		// Searching by class name for "Link" keeps the classes that contain it and drops the login
		// action.
		String found = ajax(web, "txtAction", "ACTION_SEARCH", "cboSearchCriteria", LinkDTO.ACTION_SEARCH_BY_CLASSFORNAME,
				"txtSearchValue", "Link").getString("PAGE_CONTENT");
		assertTrue(found.contains("<td>com.drabezo.link.LinkAction</td>"), found);
		assertFalse(found.contains("<td>com.drabezo.user.LoginAction</td>"), found);

		String ascending = ajax(web, "txtAction", "ACTION_SORT", "txtColumn", "0", "txtSortType", "ASCENDING").getString("PAGE_CONTENT");
		// Column 0 is the class name, so the link action sorts before the link-user action in
		// ascending order.
		assertTrue(ascending.indexOf("link.LinkAction<") < ascending.indexOf("linkuser.LinkUserAction<"), ascending);
		// The next click on the column sorts the other way.
		assertTrue(ascending.contains("('ACTION_SORT', 1, 0, 'DESCENDING')"), ascending);
		String descending = ajax(web, "txtAction", "ACTION_SORT", "txtColumn", "0", "txtSortType", "DESCENDING").getString("PAGE_CONTENT");
		assertTrue(descending.indexOf("link.LinkAction<") > descending.indexOf("linkuser.LinkUserAction<"), descending);
	}

	@Test
	void anEmptyClassNameIsRefusedAndNothingIsWritten() throws Exception {
		WebClient web = open(true);
		String count = Db.value("SELECT COUNT(*) FROM link");
		ajax(web, "txtAction", "ACTION_ADD_VIEW");
		JSONObject response = save(web, "ACTION_ADD_SAVE", "", "Test");
		// On add, the title and message are "EMPTY" and "Class Forname", and the link count must
		// not change.
		assertEquals("EMPTY Class Forname", response.getString("MESSAGE_TITLE") + " " + response.getString("MESSAGE_STR"));
		assertEquals(count, Db.value("SELECT COUNT(*) FROM link"));

		ajax(web, "txtAction", "ACTION_UPDATE_VIEW", "txtObjCode", "002");
		// On update only the message is checked, and the seeded label must stay.
		assertEquals("Class Forname", save(web, "ACTION_UPDATE_SAVE", "", "Test").getString("MESSAGE_STR"));
		assertEquals("User Rights", Db.value("SELECT label FROM link WHERE code=?", "002"));
	}

	@Test
	void addUpdateAndDeleteChangeTheTableAndTheNextList() throws Exception {
		WebClient web = open(true);
		ajax(web, "txtAction", "ACTION_ADD_VIEW");
		JSONObject response = save(web, "ACTION_ADD_SAVE", TEST_CLASS, "Test");
		assertEquals("Added", response.getString("MESSAGE_STR"));
		assertTrue(response.getString("PAGE_CONTENT").contains("<td>" + TEST_CLASS + "</td>"));
		String code = Db.value("SELECT code FROM link WHERE class_forname=?", TEST_CLASS);
		// The new row is found by its class name, to get the code the add assigned.
		assertEquals("ADD~DELETE", Db.value("SELECT purposes FROM link WHERE code=?", code));

		ajax(web, "txtAction", "ACTION_UPDATE_VIEW", "txtObjCode", code);
		assertEquals("Updated", save(web, "ACTION_UPDATE_SAVE", TEST_CLASS, "Tested").getString("MESSAGE_STR"));
		assertEquals("Tested", Db.value("SELECT label FROM link WHERE code=?", code));
		assertTrue(ajax(web, "txtAction", "ACTION_LIST").getString("PAGE_CONTENT").contains("<td>Tested</td>"));

		ajax(web, "txtAction", "ACTION_DELETE_VIEW", "txtObjCode", code);
		// The delete request carries no code, so it relies on the record chosen by the delete view
		// before it.
		response = ajax(web, "txtAction", "ACTION_DELETE");
		assertEquals("Deleted", response.getString("MESSAGE_STR"));
		assertNull(Db.value("SELECT code FROM link WHERE code=?", code));
		assertFalse(response.getString("PAGE_CONTENT").contains(TEST_CLASS));
	}
}
