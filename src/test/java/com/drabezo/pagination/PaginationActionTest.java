/*
 * Checks paging of a session-held list through WebClient. The test opens the links page, requests
 * page two with request code 9904, then changes the page size with 9903. Each step must keep using
 * the table key that the first page wrote into its displayPage call.
 */
package com.drabezo.pagination;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.drabezo.WebClient;

class PaginationActionTest {

	@Test
	void pagingMovesThePageAndANewPageSizeGoesBackToPageOne() throws Exception {
		WebClient web = new WebClient();
		String page = web.page("SLNK");
		assertTrue(page.contains("Showing Page&nbsp;1&nbsp;of&nbsp;") && page.contains("displayPage(2, 'SESSION_LINK_DATA_TABLE')"), page);
		// The session name here is the one the first page put into displayPage, so both follow-up
		// requests act on that same list.
		page = web.page("9904", "txtPaginationSessionName", "SESSION_LINK_DATA_TABLE", "txtPageNum", "2");
		assertTrue(page.contains("<h1>Links</h1>") && page.contains("Showing Page&nbsp;2&nbsp;of&nbsp;"), page);
		// A new page size of 25 should bring the list back to page one and show 25 as the selected
		// option.
		page = web.page("9903", "txtPaginationSessionName", "SESSION_LINK_DATA_TABLE", "cboRecordPerPage", "25");
		assertTrue(page.contains("Showing Page&nbsp;1&nbsp;of&nbsp;") && page.contains("selected \tvalue = '25'"), page);
	}
}
