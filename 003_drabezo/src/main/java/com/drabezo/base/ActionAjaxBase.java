/*
 * Serves AJAX requests for list screens backed by a DataTable kept in the session. executeAction
 * reads txtAction and changes the table's paging, sorting, search or record selection. It then
 * calls protected hooks that subclasses override, and finally sends actionResponse and a JSON
 * object through AJAXUtil. The hooks do nothing by default. validateInput signals a failure by
 * setting a response type, and a set type stops executeLogic from running.
 */
package com.drabezo.base;

import com.drabezo.ActionResponse;
import com.drabezo.DataTable;
import com.drabezo.SessionInfo;
import com.drabezo.util.AJAXUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.StringUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public abstract class ActionAjaxBase extends SessionBase {

	private static final long serialVersionUID = 1L;

	public void executeAction(
			HttpServletRequest request,
			HttpServletResponse response,
			SessionInfo sessionInfo) {

		// These are stored first because getRequestString and the hooks read these inherited
		// fields.
		this.request = request;
		this.response = response;
		this.sessionInfo = sessionInfo;

		// A fresh response is made on each call, so an empty type at the save steps reflects only
		// this request's validateInput.
		actionResponse = new ActionResponse();

		// A missing action reads as "", which matches no branch and so goes to customAction.
		String action = getRequestString("txtAction");

		JSONObject jsonObj = new JSONObject();

		// Only these view actions record a link purpose on the session; other actions leave the
		// earlier one in place.
		if(action.equalsIgnoreCase("ACTION_LIST")) {
			sessionInfo.setLinkPurpose("NON-AUD");
		}
		else if(action.equalsIgnoreCase("ACTION_VIEW")) {
			sessionInfo.setLinkPurpose("NON-AUD");
		}
		else if(action.equalsIgnoreCase("ACTION_ADD_VIEW")) {
			sessionInfo.setLinkPurpose("ADD");
		}
		else if(action.equalsIgnoreCase("ACTION_UPDATE_VIEW")) {
			sessionInfo.setLinkPurpose("UPDATE");
		}
		else if(action.equalsIgnoreCase("ACTION_DELETE_VIEW")) {
			sessionInfo.setLinkPurpose("DELETE");
		}

		DataTable dataTable = null;

		// The table is looked up by the attribute name the page sends, read as-is. Branches that
		// use it without a null check need both the parameter and the attribute to be present.
		if(request.getParameter("txtDataTableId") != null) {
			String dataTableId = getRequestString("txtDataTableId", true);
			dataTable = (DataTable) request.getSession().getAttribute(dataTableId);
		}

		if (action.equalsIgnoreCase("ACTION_LIMIT")
				|| action.equalsIgnoreCase("ACTION_MOVE")) {
			
			if(action.equalsIgnoreCase("ACTION_LIMIT")) {
				// A new page size restarts at page 1, since the old page number may exceed the new
				// page count.
				dataTable.setRecordPerPage(Integer.parseInt(request.getParameter("cboLimit")));
				dataTable.setCurrentPage(1);
			}
			else if(action.equalsIgnoreCase("ACTION_MOVE")) {
				if(request.getParameter("txtCurrentPage") != null) {
					dataTable.setCurrentPage(Integer.parseInt(request.getParameter("txtCurrentPage")));
				}
			}

			// The visible slice is recomputed after either change.
			dataTable.setCurrentPageRecordList();
			dataTableAction(jsonObj, dataTable);
		}
		else if (action.equalsIgnoreCase("ACTION_SORT")) {
			dataTable.setRecordListStatus("");
			dataTable.setCurrentPage(1);
			dataTable.setSortType(getRequestString("txtSortType"));
			dataTable.setSelectedColumnToSort(getRequestInt("txtColumn"));
			sort(dataTable);
			// The column's stored type is set to the opposite of what was just applied, so the
			// next click on that header reverses it. NEUTRAL also leads to ASCENDING.
			if(dataTable.getSortType().equalsIgnoreCase("ASCENDING")) {
				dataTable.getColumnSortTypeArr()[dataTable.getSelectedColumnToSort()] = "DESCENDING";
			}
			else if(dataTable.getSortType().equalsIgnoreCase("DESCENDING")
					|| dataTable.getSortType().equalsIgnoreCase("NEUTRAL")) {
				dataTable.getColumnSortTypeArr()[dataTable.getSelectedColumnToSort()] = "ASCENDING";
			}
			dataTableAction(jsonObj, dataTable);
		}
		else if (action.equalsIgnoreCase("ACTION_LIST")) {
			dataTableAction(jsonObj, dataTable);
		}
		else if (action.equalsIgnoreCase("ACTION_ADD_VIEW")) {
			if (dataTable != null) {
				dataTable.setRecordListStatus("");
				// Shows the page holding the selected record; getSelectedRecordCurrentPage falls
				// back to page 1 when no record is marked.
				dataTable.setCurrentPage(getSelectedRecordCurrentPage(dataTable));
			}
			executeLogic(jsonObj, dataTable, action);
		}
		else if (action.equalsIgnoreCase("ACTION_VIEW")
				|| action.equalsIgnoreCase("ACTION_UPDATE_VIEW")
				|| action.equalsIgnoreCase("ACTION_DELETE_VIEW")) {
			if (dataTable != null) {
				dataTable.setRecordListStatus("");
				// The record is found by the code in txtObjCode and marked selected, so the page
				// containing it is shown.
				DTOBase objSelected = DTOUtil.getObjByCode(dataTable.getRecordList(), getRequestString("txtObjCode"));
				objSelected.setRecordStatus(DTOBase.RECORD_STATUS_SELECTED);
				dataTable.setCurrentPage(getSelectedRecordCurrentPage(dataTable));
			}
			executeLogic(jsonObj, dataTable, action);
		}
		else if (action.equalsIgnoreCase("ACTION_ADD_SAVE")) {
			// Input is read before validation so that validateInput can check it, and both run
			// before any logic.
			setInput(action);
			validateInput(action);
			if(StringUtil.isEmpty(actionResponse.getType())) {
				executeLogic(jsonObj, dataTable, action);
				if(dataTable != null) {
					dataTableAction(jsonObj, dataTable);
				}
			}
		}
		else if (action.equalsIgnoreCase("ACTION_UPDATE_SAVE")) {
			setInput(action);
			validateInput(action);
			// As for ADD_SAVE, logic runs only when validateInput left the response type empty.
			if(StringUtil.isEmpty(actionResponse.getType())) {
				executeLogic(jsonObj, dataTable, action);
			}
			if(dataTable != null
					&& StringUtil.isEmpty(actionResponse.getType())) {
				// The selection is captured before dataTableAction and marked again after it, so
				// the updated record stays selected and its page is shown.
				DTOBase objSelected = dataTable.getSelectedRecord();
				dataTableAction(jsonObj, dataTable);
				dataTable.setRecordStatus(objSelected.getCode(), DTOBase.RECORD_STATUS_SELECTED);
				dataTable.setCurrentPage(getSelectedRecordCurrentPage(dataTable));
			}
		}
		else if (action.equalsIgnoreCase("ACTION_DELETE")) {
			// Deletion reads no form input; only validation runs before the logic.
			validateInput(action);
			if(StringUtil.isEmpty(actionResponse.getType())) {
				executeLogic(jsonObj, dataTable, action);
				dataTableAction(jsonObj, dataTable);
			}
		}
		else if (action.equalsIgnoreCase("ACTION_SEARCH")) {
			dataTable.setRecordListStatus("");
			if(getRequestString("cboSearchCriteria") == null) {
				dataTable.setSearchCriteria("");
			}
			else {
				dataTable.setSearchCriteria(getRequestString("cboSearchCriteria"));
			}
			dataTable.setSearchValue(getRequestString("txtSearchValue", true));
			// An empty search value makes the whole list visible; otherwise the list is hidden
			// before search runs.
			if(StringUtil.isEmpty(dataTable.getSearchValue())) {
				dataTable.setRecordListVisible();
			}
			else {
				dataTable.setRecordListInvisible();
				search(dataTable);
			}
			dataTableAction(jsonObj, dataTable);
		}
		else if(action.equalsIgnoreCase("ACTION_SELECT_RECORD")) {
			dataTable.setRecordListStatus("");
			// Selection here uses the numeric id from txtObjId, unlike the view actions, which
			// match by code.
			DTOBase objSelected = DTOUtil.getObjById(dataTable.getRecordList(), getRequestInt("txtObjId"));
			objSelected.setRecordStatus(DTOBase.RECORD_STATUS_SELECTED);
			dataTable.setCurrentPage(getSelectedRecordCurrentPage(dataTable));
			dataTableAction(jsonObj, dataTable);
			select(jsonObj, dataTable, objSelected);
		}
		else {
			// Any other action, including an empty one, goes to the subclass.
			customAction(jsonObj, action);
		}

		// A response is sent for every branch, including one where validation set a failure.
		AJAXUtil.sendResponse(response, actionResponse, jsonObj);
	}

	/**
	 * This and the hooks below do nothing by default; subclasses override the ones their screen
	 * needs.
	 */
	protected void customAction(JSONObject jsonObj, String action) {
		
	}

	protected void dataTableAction(JSONObject jsonObj, DataTable dataTable) {

	}
	
	protected void initDataTable(DataTable dataTable) {

	}

	protected void setInput(String action) {

	}

	protected void validateInput(String action) {

	}

	protected void executeLogic(JSONObject jsonObj, DataTable dataTable, String action) {

	}

	protected void sort(DataTable dataTable) {

	}
	
	protected void search(DataTable dataTable) {

	}

	protected void select(JSONObject jsonObj, DataTable dataTable, DTOBase selectedObj) {

	}

	/**
	 * Clears the list status, then marks the record whose code matches txtObjCode.
	 */
	private void selectRecord(DataTable dataTable) {
		dataTable.setRecordListStatus("");
		dataTable.setRecordStatus(getRequestString("txtObjCode"), DTOBase.RECORD_STATUS_SELECTED);
	}

	protected void selectRecord(
			DataTable dataTable,
			DTOBase obj) {

		dataTable.setRecordListStatus("");
		obj.setRecordStatus(DTOBase.RECORD_STATUS_SELECTED);
	}

	/**
	 * Finds the 1-based position of the first record marked selected, then walks page ranges of
	 * getRecordPerPage records each. Example: with 10 per page and the selected record at position
	 * 23, page 3 covers 21 to 30, so it returns 3. With no selection the position stays 0, which
	 * no range contains, so it returns page 1.
	 */
	protected int getSelectedRecordCurrentPage(DataTable dataTable) {
		int selectedRecordIndex = 0;
		for(int i = 1; i <= dataTable.getRecordList().size(); i++) {
			DTOBase dto = (DTOBase) dataTable.getRecordList().get(i-1);
			if(dto.getRecordStatus().equalsIgnoreCase(DTOBase.RECORD_STATUS_SELECTED)) {
				selectedRecordIndex = i;
				break;
			}
		}
		int pageIndexBeginning = 0;
		int pageIndexLast = 0;
		for(int i = 1; i <= dataTable.getTotalPage(); i++) {
			pageIndexBeginning = pageIndexLast + 1;
			pageIndexLast = i * dataTable.getRecordPerPage();
			if(selectedRecordIndex >= pageIndexBeginning
					&& selectedRecordIndex <= pageIndexLast) {
				return i;
			}
		}
		return 1;
	}

}
