/*
 * Handles the Ajax requests of the page that assigns links to users. Both this class and
 * customAction depend on the session entries stored by LinkUserAction. customAction toggles one
 * link-and-purpose grant for the user selected in the data table: it adds the grant when absent
 * and deletes it when present, then reloads the link-user list and re-renders the view.
 * executeLogic renders the view and update screens and saves a link held in the session.
 * initDataTable attaches to each user on the current page the link-user entries for that user's
 * code.
 */
package com.drabezo.linkuser;

import com.drabezo.ActionResponse;
import com.drabezo.DataTable;
import com.drabezo.base.ActionAjaxBase;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDAO;
import com.drabezo.link.LinkDTO;
import com.drabezo.link.LinkUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.PageUtil;
import com.drabezo.util.StringUtil;

import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkUserActionAjax extends ActionAjaxBase
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void customAction(JSONObject jsonObj, String action)
	{
		// Toggle behaviour: if the selected user already has an entry for this link code and
		// purpose, the request removes it. Otherwise a new entry is built and added.
		if (action.equalsIgnoreCase(LinkUserDTO.ACTION_UPDATE_LINK))
		{
			DataTable dataTable = (DataTable) getSessionAttribute("SESSION_USER_DATA_TABLE");
			UserDTO user = (UserDTO) dataTable.getSelectedRecord();
			String linkCode = getRequestString("txtLinkCode");
			String purpose = getRequestString("txtPurpose");
			LinkUserDAO linkUserDAO = new LinkUserDAO();

			// purposeStr is used only in the message. An empty purpose shows as "Non-AUD", while
			// the stored purpose keeps the raw request value.
			String purposeStr = StringUtil.isEmpty(purpose) ? "Non-AUD" : purpose;
			LinkUserDTO linkUser = LinkUserUtil.getLinkUserByLinkCodePurpose(user.getLinkUserList(), linkCode, purpose);
			String msg = "";

			if (linkUser == null) // ADD
			{
				linkUser = new LinkUserDTO();
				linkUser.setLink((LinkDTO) DTOUtil.getObjByCode(sessionInfo.getLinkList(), linkCode));
				linkUser.getUser().setCode(user.getCode());
				linkUser.setPurpose(purpose);
				linkUser.setAddedBy(sessionInfo.getCurrentUser().getCode());
				linkUserDAO.executeAdd(linkUser);

				msg = "Added: " + linkUser.getLink().getLabel() + " [" + purposeStr + "]";
			}
			else // REMOVE
			{
				linkUserDAO.executeDelete(linkUser);

				msg = "Removed: " + linkUser.getLink().getLabel() + " [" + purposeStr + "]";
			}

			// An empty response type is treated as success. Only then is the message set and the
			// view refreshed.
			actionResponse = (ActionResponse) linkUserDAO.getResult().get("SESSION_ACTION_RESPONSE");

			if (StringUtil.isEmpty(actionResponse.getType()))
			{
				actionResponse.constructMessage("TYPE_SUCCESS", msg);
				// The list is re-read before initDataTable runs, because initDataTable reads this
				// session entry. Without the re-read, the users' link lists would not show the row
				// just added or removed.
				setSessionAttribute("SESSION_LINK_USER_LIST", new LinkUserDAO().getLinkUserList());
				initDataTable(dataTable);

				try
				{
					jsonObj.put("PAGE_CONTENT", PageUtil.getDataViewPage(sessionInfo, LinkUserUtil.getDataStr(sessionInfo, dataTable, action, user)));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void executeLogic(JSONObject jsonObj, DataTable dataTable, String action)
	{
		if (action.equalsIgnoreCase("ACTION_VIEW"))
		{
			UserDTO user = (UserDTO) dataTable.getSelectedRecord();

			try
			{
				jsonObj.put("PAGE_CONTENT", PageUtil.getDataViewPage(sessionInfo, LinkUserUtil.getDataStr(sessionInfo, dataTable, action, user)));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if (action.equalsIgnoreCase("ACTION_UPDATE_VIEW"))
		{
			UserDTO user = (UserDTO) dataTable.getSelectedRecord();

			try
			{
				jsonObj.put("PAGE_CONTENT", PageUtil.getDataViewPage(sessionInfo, LinkUserUtil.getDataStr(sessionInfo, dataTable, action, user)));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
		else if (action.equalsIgnoreCase("ACTION_UPDATE_SAVE"))
		{
			// On success, the saved link is marked selected and replaces the record with the same
			// code in the table's record list.
			LinkDTO link = (LinkDTO) getSessionAttribute("SESSION_LINK");
			link.setUpdatedBy(sessionInfo.getCurrentUser().getCode());
			LinkDAO linkDAO = new LinkDAO();
			linkDAO.executeUpdate(link);
			actionResponse = (ActionResponse) linkDAO.getResult().get("SESSION_ACTION_RESPONSE");

			if (StringUtil.isEmpty(actionResponse.getType()))
			{
				link.setRecordStatus("RECORD_STATUS_SELECTED");
				dataTable.setRecordList(DTOUtil.replaceObjByCode(dataTable.getRecordList(), link));
				actionResponse.constructMessage("TYPE_SUCCESS", "Updated");
			}
		}
	}

	@Override
	protected void sort(DataTable dataTable)
	{
		// Only column 0, the user code, is sortable. Any other column, or a sort type other than
		// ASCENDING or DESCENDING, leaves the order unchanged.
		int column = getRequestInt("txtColumn");

		if (column == 0)
		{
			if (dataTable.getSortType().equalsIgnoreCase("ASCENDING"))
			{
				dataTable.getRecordList().sort(Comparator.comparing(DTOBase::getCode, String.CASE_INSENSITIVE_ORDER));
			}
			else if (dataTable.getSortType().equalsIgnoreCase("DESCENDING"))
			{
				dataTable.getRecordList().sort(Comparator.comparing(DTOBase::getCode, String.CASE_INSENSITIVE_ORDER).reversed());
			}
		}
	}

	@Override
	protected void search(DataTable dataTable)
	{
		if (dataTable.getSearchCriteria().equalsIgnoreCase(LinkUserDTO.ACTION_SEARCH_USER))
		{
			LinkUserUtil.searchLinkUserByName(dataTable, dataTable.getSearchValue());
		}
	}

	/**
	 * initDataTable runs first so that each user on the page carries their link-user entries
	 * before the table is rendered.
	 */
	@Override
	protected void dataTableAction(JSONObject jsonObj, DataTable dataTable)
	{
		initDataTable(dataTable);

		try
		{
			jsonObj.put("PAGE_CONTENT", PageUtil.getDataTablePage(sessionInfo, LinkUserUtil.getDataTableStr(sessionInfo, dataTable)));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void initDataTable(DataTable dataTable)
	{
		// The session list stored by LinkUserAction is resolved against the session links that
		// have the isUser flag set. Each user on the current page then receives the entries whose
		// user code matches theirs.
		@SuppressWarnings("unchecked")
		List<DTOBase> linkUserList = (List<DTOBase>) getSessionAttribute("SESSION_LINK_USER_LIST");
		LinkUserUtil.setLinkUserList(linkUserList, LinkUtil.getLinkListUser(sessionInfo.getLinkList()));

		dataTable.setCurrentPageRecordList();

		for (int row = 0; row < dataTable.getRecordListCurrentPage().size(); row++)
		{
			UserDTO user = (UserDTO) dataTable.getRecordListCurrentPage().get(row);
			user.setLinkUserList(LinkUserUtil.getLinkUserListByUserCode(linkUserList, user.getCode()));
		}
	}
}
