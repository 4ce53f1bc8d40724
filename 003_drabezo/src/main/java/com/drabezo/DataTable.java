/*
 * Keeps a list of DTOBase records for a paged HTML table and builds its paging controls, page
 * status text and per-record action buttons as markup strings. Visibility flags on the records
 * decide what counts for paging: getRecordListVisible filters them, and getTotalPage,
 * setCurrentPageRecordList and getPageInfoStr work from that filtered list. The page status, page
 * dropdown and pagination buttons read their page count from getTotalPage.
 * setCurrentPageRecordList turns currentPage and recordPerPage into a page slice, and
 * setDataTableRecordArr then writes display rows into that slice by position. The generated
 * controls call browser functions named showPagination or dataTableRecordAction followed by the
 * table id, passing an ACTION_ constant and a page number.
 */
package com.drabezo;

import com.drabezo.base.DTOBase;
import com.drabezo.linkuser.LinkUserDTO;
import com.drabezo.linkuser.LinkUserUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataTable implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static final String ACTION_LIMIT = "ACTION_LIMIT";
	public static final String ACTION_SEARCH = "ACTION_SEARCH";
	public static final String ACTION_MOVE = "ACTION_MOVE";
	public static final String ACTION_SORT = "ACTION_SORT";
	public static final String ACTION_SELECT_RECORD = "ACTION_SELECT_RECORD";
	public static final String ACTION_LIST = "ACTION_LIST";
	
	public static final String ACTION_ADD_VIEW = "ACTION_ADD_VIEW";
	public static final String ACTION_ADD_SAVE = "ACTION_ADD_SAVE";
	
	public static final String ACTION_UPDATE_VIEW = "ACTION_UPDATE_VIEW";
	public static final String ACTION_UPDATE_SAVE = "ACTION_UPDATE_SAVE";
	
	public static final String ACTION_DELETE_VIEW = "ACTION_DELETE_VIEW";
	public static final String ACTION_DELETE = "ACTION_DELETE";
	
	public static final String ACTION_VIEW = "ACTION_VIEW";
	
	public static final String ROW_RECORD_STATUS = "ROW_RECORD_STATUS";
	
	public static final String SORT_TYPE_ASCENDING = "ASCENDING";
	public static final String SORT_TYPE_DESCENDING = "DESCENDING";
	public static final String SORT_TYPE_NEUTRAL = "NEUTRAL";
	
	public static final String SET_RECORD_PER_PAGE_LINK_CODE = "9903";
	public static final String DISPLAY_PAGE_LINK_CODE = "9904";
	
	private String id = "";
	private String[] searchCriteriaDisplayArr = null; //Label
	private String[] searchCriteriaValueArr = null; //Value
	private String searchCriteria = "";
	private String searchValue = "";
	private String[] columnNameArr = null;
	private String[] columnWidthArr = null;
	private String[] columnSortTypeArr = null; // SORT_TYPE_[ASCENDING, DESCENDING, NEUTRAL]
	/**
	 * Starts at -1, which is outside any column index.
	 */
	private int selectedColumnToSort = -1;
	private String sortType = "";
	private List<DTOBase> recordList = new ArrayList<DTOBase>();
	/**
	 * Choices for the page size; only recordPerPage itself enters the paging arithmetic.
	 */
	private String[] recordPerPageArr = {"10", "20", "50", "100"};	
	/**
	 * Page size for every paging calculation. It must be positive: with a page size of 0 and at
	 * least one visible record, getTotalPage divides by it and throws ArithmeticException.
	 */
	private int recordPerPage = 10;
	/**
	 * A 1-based page number; setCurrentPageRecordList and getPageInfoStr turn it into row offsets.
	 */
	private int currentPage = 1;
	/**
	 * Filled by setCurrentPageRecordList; setDataTableRecordArr relies on its order.
	 */
	private List<DTOBase> recordListCurrentPage = new ArrayList<DTOBase>();
	private ActionResponse actionResponse = new ActionResponse();	
	private String displayContainerIdOnSelect = "";
	private String sessionName = "";
	private String searchLinkCode = "";
	private String csvFilename = "";
	
	public DataTable() {
		
	}
	
	/**
	 * Resets every record's status to an empty string, so no record starts out selected for
	 * getSelectedRecord.
	 */
	public DataTable(String id, List<DTOBase> list) {
		this();
		this.id = id;
		// The id is the session key, which the 001 paging actions and WebUtil know as sessionName.
		this.sessionName = id;
		this.recordList = list;
		setRecordListStatus("");
	}
	
	/**
	 * Chains to the two-argument constructor, so records are status-reset here too before the
	 * search option arrays are stored.
	 */
	public DataTable(String id, List<DTOBase> list, String [] searchCriteriaValueArr, String [] searchCriteriaDisplayArr) {
		this(id, list);
		this.searchCriteriaValueArr = searchCriteriaValueArr;
		this.searchCriteriaDisplayArr = searchCriteriaDisplayArr;
	}
	
	public DataTable(String sessionName, List<DTOBase> recordList, String searchLinkCode) {
		this(sessionName, recordList, 10, searchLinkCode);
	}
	
	public DataTable(String sessionName, List<DTOBase> recordList, String searchLinkCode, String searchCriteria) {
		this(sessionName, recordList, 10, searchLinkCode);
		this.searchCriteria = searchCriteria;
	}
	
	/**
	 * Unlike the id-based constructors, this one leaves id empty and keeps each record's existing
	 * status, so generated element ids and script function names get no id suffix.
	 */
	public DataTable(String sessionName, List<DTOBase> recordList, int recordPerPage, String searchLinkCode) {
		this.sessionName = sessionName;
		this.searchLinkCode = searchLinkCode;
		this.recordList = recordList;
		this.recordPerPage = recordPerPage;
	}
	
	/**
	 * Builds a fresh list on each call and keeps the list order. The paging methods call it
	 * repeatedly, so each call rescans the whole recordList.
	 */
	public List<DTOBase> getRecordListVisible() {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for(DTOBase obj : this.recordList) {
			if(obj.isVisible()) {
				list.add(obj);
			}
		}
		return list;
	}
	
	public void setRecordListVisible() {
		for(DTOBase obj : this.recordList) {
			obj.setVisible(true);
		}
	}
	
	public void setRecordListInvisible() {
		for(DTOBase obj : this.recordList) {
			obj.setVisible(false);
		}
	}
	
	/**
	 * Applies the same status to every record, visible or not.
	 */
	public void setRecordListStatus(String recordStatus) {
		for(DTOBase obj : this.recordList) {
			obj.setRecordStatus(recordStatus);
		}
	}
	
	/**
	 * Matches the code case-insensitively and stops at the first hit, so a later record with a
	 * duplicate code keeps its old status.
	 */
	public void setRecordStatus(String code, String recordStatus) {
		for(DTOBase obj : this.recordList) {
			if(obj.getCode().equalsIgnoreCase(code)) {
				obj.setRecordStatus(recordStatus);
				break;
			}
		}
	}

	/**
	 * Example: 25 visible records, 10 per page, page 3 gives start 20 and end 30, clipped to 25,
	 * so the page holds five records. When there are fewer visible records than one page, end is
	 * the list size, so any page past 1 gets a start above end and an empty page.
	 */
	public void setCurrentPageRecordList() {
		int start = 0;
		int end = 0;
		List<DTOBase> recordListVisible = getRecordListVisible();
		
		if(currentPage > 1) {
			start = (recordPerPage * currentPage) - recordPerPage;
		}
		
		if(recordListVisible.size() >= recordPerPage) {
			end = (recordPerPage * currentPage);	
			if(end > recordListVisible.size()) {
				end = recordListVisible.size();
			}
		} else {
			end = recordListVisible.size();
		}
		
		// A new list replaces the old one instead of being cleared, so a list handed out earlier
		// by getRecordListCurrentPage keeps its contents.
		this.recordListCurrentPage = new ArrayList<DTOBase>(); //Reset
		for(int i=start; i<end; i++) {
			this.recordListCurrentPage.add(recordListVisible.get(i));
		}
	}
	
	/**
	 * Ceiling division of the visible count by the page size. For 25 records at 10 per page, 25 /
	 * 10 = 2, plus 1 for the remainder 5, gives 3. Exactly 10 records give 1, and no visible
	 * records give 0.
	 */
	public int getTotalPage() {
		int totalPage = 0;
		List<DTOBase> recordListVisible = getRecordListVisible();
		if(recordListVisible.size() >= 1) {
			if(recordListVisible.size() <= this.recordPerPage) {
				totalPage = 1;
			} else {
				totalPage = recordListVisible.size() / this.recordPerPage;
				if(recordListVisible.size() % this.recordPerPage >= 1) {
					totalPage = totalPage + 1;
				}
			}
		}
		return totalPage;
	}
	
	/**
	 * Uses the same offsets as setCurrentPageRecordList, but takes rows from the whole recordList,
	 * invisible records included. It returns a new list and leaves recordListCurrentPage
	 * untouched.
	 */
	public List<DTOBase> getCurrentPageRecordList() {

		List<DTOBase> objectList = new ArrayList<>();
		
		int start = 0;
		int end = 0;
		
		if (currentPage > 1) {
			start = (recordPerPage * currentPage) - recordPerPage;
		}
		
		if (recordList.size() >= recordPerPage) {
			end = recordPerPage * currentPage;
			if (end > recordList.size()) {
				end = recordList.size();
			}
		} else {
			end = recordList.size();
		}
		
		for (int i = start; i < end; i++) {
			objectList.add(recordList.get(i));
		}
		
		return objectList;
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
	
	/**
	 * Row i of recordArr goes to the i-th record of the current page slice, so
	 * setCurrentPageRecordList must run first and recordArr must hold at least as many rows as
	 * that slice. Extra rows are ignored.
	 */
	public void setDataTableRecordArr(String[][] recordArr) {
		for(int i=0; i<this.recordListCurrentPage.size(); i++) {
			DTOBase dto = this.recordListCurrentPage.get(i);
			dto.setDisplayList(recordArr[i]);
		}
	}
	
	/**
	 * Produces nothing for a single page or none; otherwise it adds one option per page, with the
	 * current page marked selected. Only the dataTable argument's id names the onchange function,
	 * while the element id, name and label use this table's own id.
	 */
	public String getPageCurrentStr(DataTable dataTable) {
		StringBuffer strBuff = new StringBuffer();		
		if(getTotalPage() > 1) {
			strBuff.append("<div class='row align-items-center'>");
			strBuff.append("	<div class='col-auto'>");
			strBuff.append("		<label for='cbo"+ id +"CurrentPage'><b>Page #</b></label>");
			strBuff.append("	</div>");
			strBuff.append("	<div class='col-auto'>");
			strBuff.append("		<select class='form-select' id='cbo"+ id +"CurrentPage' name='cbo"+ id +"CurrentPage' style='width: 100px; text-align: center; border:0px;' onchange=\"showPagination"+ dataTable.getId() +"('"+ ACTION_MOVE +"', this.value)\">");
			for(int i=1; i<=getTotalPage(); i++) {
				strBuff.append("		<option ");
				if(getCurrentPage() == i) {
					strBuff.append("selected ");
				}
				strBuff.append("value="+ i +">"+ i +"</option>");
			}
			strBuff.append("		</select>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Example: page 3 at 10 per page over 25 visible records reads "Showing 21 to 25 of 25
	 * entries", with the upper bound capped at the visible count.
	 */
	public String getPageInfoStr() {
		StringBuffer strBuff = new StringBuffer();
		if(getTotalPage() >= 1) {
			List<DTOBase> recordListVisible = getRecordListVisible();
			strBuff.append("<strong><small>");
									
			strBuff.append("Showing&nbsp;");
			strBuff.append(((currentPage - 1) * recordPerPage) + 1);
			strBuff.append("&nbsp;to&nbsp;");
			if((currentPage * recordPerPage) > recordListVisible.size()) {
				strBuff.append(recordListVisible.size());
			} else {
				strBuff.append((currentPage * recordPerPage));
			}
			strBuff.append("&nbsp;of&nbsp;");
			// The total goes through StringUtil.getFormattedNum with the "#,###" pattern, while
			// the two bounds are appended as plain ints.
			strBuff.append(StringUtil.getFormattedNum(recordListVisible.size(), "#,###"));
			strBuff.append("&nbsp;entries&nbsp;");			
			
			strBuff.append("</small></strong>");
		}
		return strBuff.toString();
	}
	
	/**
	 * First and previous buttons appear from page 2 on. Next and last appear when there is more
	 * than one page and the current page is not the last. Page 1 of 3 therefore shows only next
	 * and last, and page 3 of 3 only first and previous.
	 */
	public String getPaginationStr() {
		StringBuffer strBuff = new StringBuffer();
		int totalPage = getTotalPage();
		if(currentPage >= 2) {
			strBuff.append("<button class='btn btn-default btn-outline btn-xs' type='button' data-toggle='tooltip' data-placement='top' title='First Record' onclick=~showPagination"+ id +"('"+ ACTION_MOVE +"', 1);~><i class='fa fa-angle-double-left'></i></button>");
			strBuff.append("<button class='btn btn-default btn-outline btn-xs' type='button' data-toggle='tooltip' data-placement='top' title='Previous Record' onclick=~showPagination"+ id +"('"+ ACTION_MOVE +"', "+ (currentPage - 1) +");~><i class='fa fa-angle-left'></i></button>");
		}
		
		if(totalPage > 1) {
			if(currentPage != totalPage) {
				strBuff.append("<button class='btn btn-default btn-outline btn-xs' type='button' data-toggle='tooltip' data-placement='top' title='Next Record' onclick=~showPagination"+ id +"('"+ ACTION_MOVE +"', "+ (currentPage + 1) +");~><i class='fa fa-angle-right'></i></button>");
				strBuff.append("<button class='btn btn-default btn-outline btn-xs' type='button' data-toggle='tooltip' data-placement='top' title='Last Record' onclick=~showPagination"+ id +"('"+ ACTION_MOVE +"', "+ (getTotalPage()) +");~><i class='fa fa-angle-double-right'></i></button>");
			}
		}
		return strBuff.toString();
	}
	
	/**
	 * Always emits a view button, then walks the current user's link-user entries filtered by the
	 * current link's code. A purpose of UPDATE (any case) adds an edit button and DELETE adds a
	 * delete button. Every entry appends a non-breaking space, including entries with other
	 * purposes. Each button passes the action, the current page and objCode to
	 * dataTableRecordAction suffixed with the table id.
	 */
	public String getRecordButtonStr(SessionInfo sessionInfo, String objCode) {
		StringBuffer strBuff = new StringBuffer();
		List<DTOBase> linkUserListByLinkCode = LinkUserUtil.getLinkUserListByLinkCode(sessionInfo.getCurrentUser().getLinkUserList(), sessionInfo.getCurrentLink().getCode());
		
		strBuff.append("<button type='button' class='btn btn-success' data-toggle='tooltip' data-placement='top' title='View Record' onClick=\"dataTableRecordAction"+ id +"('"+ ACTION_VIEW +"', "+ currentPage +", '"+ objCode +"')\"><i class='fa fa-search'></i></button>");		
		if(linkUserListByLinkCode.size() >= 1) {
			for(DTOBase obj : linkUserListByLinkCode) {
				LinkUserDTO linkUser = (LinkUserDTO) obj;
				if(linkUser.getPurpose().equalsIgnoreCase("UPDATE")) {
					strBuff.append("&nbsp;<button type='button' class='btn btn-warning' data-toggle='tooltip' data-placement='top' title='Edit Record' onClick=\"dataTableRecordAction"+ id +"('"+ ACTION_UPDATE_VIEW +"', "+ currentPage +", '"+ objCode +"')\"><i class='fa fa-pencil'></i></button>");	
				} else if(linkUser.getPurpose().equalsIgnoreCase("DELETE")) {
					strBuff.append("&nbsp;<button type='button' class='btn btn-danger' data-toggle='tooltip' data-placement='top' title='Delete Record' onClick=\"dataTableRecordAction"+ id +"('"+ ACTION_DELETE_VIEW +"', "+ currentPage +", '"+ objCode +"')\"><i class='fa fa-trash'></i></button>");	
				}
				strBuff.append("&nbsp;");
			}
		}
		return strBuff.toString();
	}
	
	/**
	 * Only ACTION_UPDATE_VIEW and ACTION_ADD_SAVE produce a label, matched case-insensitively. Any
	 * other action yields an empty string, and a null action throws NullPointerException.
	 */
	public static String getActionLabel(String action) {		
		String actionLabel = "";
		
		if(action.equalsIgnoreCase(DataTable.ACTION_UPDATE_VIEW)) {
			actionLabel = "<p><span class='label label-warning pull-right'>Updating...</span></p>";
		} else if(action.equalsIgnoreCase(DataTable.ACTION_ADD_SAVE)) {
			actionLabel = "<span class='label label-primary pull-right'>Adding...</span>";
		}  
		return actionLabel;
	}
	
	/**
	 * Returns the first record whose status equals RECORD_STATUS_SELECTED ignoring case, or null
	 * when none does; invisible records are searched too.
	 */
	public DTOBase getSelectedRecord() {
		DTOBase dto = null;
		for(DTOBase obj : this.recordList) {
			if(obj.getRecordStatus().equalsIgnoreCase("RECORD_STATUS_SELECTED")) {
				dto = obj;
				break;
			}
		}
		return dto;
	}
	
	/**
	 * Example: an id of "Users" gives "divDataTablePageUsers".
	 */
	public String getDataTablePageId() {
		return "divDataTablePage" + getId();
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String[] getSearchCriteriaDisplayArr() {
		return searchCriteriaDisplayArr;
	}

	public void setSearchCriteriaDisplayArr(String[] searchCriteriaDisplayArr) {
		this.searchCriteriaDisplayArr = searchCriteriaDisplayArr;
	}

	public String[] getSearchCriteriaValueArr() {
		return searchCriteriaValueArr;
	}

	public void setSearchCriteriaValueArr(String[] searchCriteriaValueArr) {
		this.searchCriteriaValueArr = searchCriteriaValueArr;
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

	public String[] getColumnNameArr() {
		return columnNameArr;
	}

	public void setColumnNameArr(String[] columnNameArr) {
		this.columnNameArr = columnNameArr;
	}

	public String[] getColumnWidthArr() {
		return columnWidthArr;
	}

	public void setColumnWidthArr(String[] columnWidthArr) {
		this.columnWidthArr = columnWidthArr;
	}
	
	public String[] getColumnSortTypeArr() {
		return columnSortTypeArr;
	}

	public void setColumnSortTypeArr(String[] columnSortTypeArr) {
		this.columnSortTypeArr = columnSortTypeArr;
	}

	public int getSelectedColumnToSort() {
		return selectedColumnToSort;
	}
	
	public void setSelectedColumnToSort(int selectedColumnToSort) {
		this.selectedColumnToSort = selectedColumnToSort;
	}

	public List<DTOBase> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<DTOBase> recordList) {
		this.recordList = recordList;
	}

	public String[] getRecordPerPageArr() {
		return recordPerPageArr;
	}

	public void setRecordPerPageArr(String[] recordPerPageArr) {
		this.recordPerPageArr = recordPerPageArr;
	}

	public int getRecordPerPage() {
		return recordPerPage;
	}

	public void setRecordPerPage(int recordPerPage) {
		this.recordPerPage = recordPerPage;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public List<DTOBase> getRecordListCurrentPage() {
		return recordListCurrentPage;
	}

	public void setRecordListCurrentPage(List<DTOBase> recordListCurrentPage) {
		this.recordListCurrentPage = recordListCurrentPage;
	}

	public ActionResponse getActionResponse() {
		return actionResponse;
	}

	public void setActionResponse(ActionResponse actionResponse) {
		this.actionResponse = actionResponse;
	}

	public String getSortType() {
		return sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getDisplayContainerIdOnSelect() {
		return displayContainerIdOnSelect;
	}

	public void setDisplayContainerIdOnSelect(String displayContainerIdOnSelect) {
		this.displayContainerIdOnSelect = displayContainerIdOnSelect;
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
