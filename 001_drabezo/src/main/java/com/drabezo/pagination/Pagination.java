/*
 * Keeps a full in-memory record list with a page size and a current page number, and derives from
 * them the records of the current page, the page count and an HTML page status line. Every
 * constructor starts at page 1 with 10 records per page unless a size is given, and sets unused
 * strings to empty rather than null. Page number and size are stored as set, with no clamping, and
 * the getters recompute from them on each call.
 */
package com.drabezo.pagination;

import com.drabezo.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Pagination implements Serializable {
	
	private static final long serialVersionUID = 1L;
	public static final String SET_RECORD_PER_PAGE_LINK_CODE = "9903";
	public static final String DISPLAY_PAGE_LINK_CODE = "9904";
	
	private List<DTOBase> recordList;
	private int recordPerPage;
	private int currentPage;
	private String sessionName;
	private String searchCriteria;
	private String searchValue;
	private String searchLinkCode;
	private String csvFilename;
	
	
	public Pagination() {
		recordList = new ArrayList<>();
		recordPerPage = 10;
		currentPage = 1;
		sessionName = "";
		searchCriteria = "";
		searchValue = "";
		searchLinkCode = "";
		csvFilename = "";
	}
	
	public Pagination(String sessionName, List<DTOBase> recordList, String searchLinkCode) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		// The list is kept by reference, not copied, so changes made through the caller's list or
		// through getRecordList show up in the pages.
		this.recordList = recordList;
		recordPerPage = 10;
		currentPage = 1;
		searchCriteria = "";
		searchValue = "";
		csvFilename = "";
	}
	
	public Pagination(String sessionName, List<DTOBase> recordList, String searchLinkCode, String searchCriteria) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		this.recordList = recordList;
		recordPerPage = 10;
		currentPage = 1;
		this.searchCriteria = searchCriteria;
		searchValue = "";
		csvFilename = "";
	}
	
	public Pagination(String sessionName, List<DTOBase> recordList, int recordPerPage, String searchLinkCode) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		this.recordList = recordList;
		this.recordPerPage = recordPerPage;
		currentPage = 1;
		searchCriteria = "";
		searchValue = "";
		csvFilename = "";
	}
	
	public List<DTOBase> getCurrentPageRecordList() {

		List<DTOBase> objectList = new ArrayList<>();
		
		int start = 0;
		int end = 0;
		
		// Page 1 starts at index 0; page 3 at 10 per page starts at 10*3-10 = 20.
		if (currentPage > 1) {
			start = (recordPerPage * currentPage) - recordPerPage;
		}
		
		// End is capped at the list size: 25 records, 10 per page, page 3 gives end 30 capped to
		// 25, so indexes 20 to 24 are returned.
		if (recordList.size() >= recordPerPage) {
			end = recordPerPage * currentPage;
			if (end > recordList.size()) {
				end = recordList.size();
			}
		} else {
			end = recordList.size();
		}
		
		// A page past the last one leaves start at or above end, so the loop adds nothing and an
		// empty list comes back, e.g. page 2 of 5 records gives start 10, end 5.
		for (int i = start; i < end; i++) {
			objectList.add(recordList.get(i));
		}
		
		return objectList;
	}
	
	/**
	 * Rounds up: 25 records at 10 per page give 25/10 = 2, plus 1 for the remainder of 5, so 3; an
	 * empty list gives 0. A page size of 0 with records present makes the division throw
	 * ArithmeticException.
	 */
	public int getTotalPage() {
		
		int totalPage = 0;
		if (recordList.size() >= 1) {
			if (recordList.size() <= recordPerPage) {
				totalPage = 1;
			} else {
				totalPage = recordList.size() / recordPerPage;
				if ((recordList.size() % recordPerPage) >= 1) {
					totalPage += 1;
				}
			}
		}
		return totalPage;
	}
	
	/**
	 * Uses &nbsp; so the status does not wrap, e.g. "Page&nbsp;2&nbsp;of&nbsp;3". Returns an empty
	 * string when there are no records.
	 */
	public String getPageStatus() {
		StringBuffer strBuff = new StringBuffer();
		
		if (getTotalPage() >= 1) {
			strBuff.append("Page&nbsp;");
			strBuff.append(getCurrentPage());
			strBuff.append("&nbsp;of&nbsp;");
			strBuff.append(getTotalPage());
		}
		return strBuff.toString();
	}
	
	public List<DTOBase> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<DTOBase> recordList) {
		this.recordList = recordList;
	}

	public int getRecordPerPage() {
		return recordPerPage;
	}

	public void setRecordPerPage(int recordPerPage) {
		this.recordPerPage = recordPerPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	
	public int getCurrentPage() {
		return currentPage;
	}

	public String getSearchCriteria() {
		return searchCriteria;
	}

	public void setSearchCriteria(String searchCriteria) {
		this.searchCriteria = searchCriteria;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		this.searchValue = searchValue;
	}

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String getSearchLinkCode() {
		return searchLinkCode;
	}

	public void setSearchLinkCode(String searchLinkCode) {
		this.searchLinkCode = searchLinkCode;
	}

	public String getCsvFilename() {
		return csvFilename;
	}

	public void setCsvFilename(String csvFilename) {
		this.csvFilename = csvFilename;
	}
}
