/*
 * Handles the link maintenance screen's asynchronous requests by dispatching on an action string.
 * View actions render a page into the JSON response and put a LinkDTO in the session under
 * SESSION_LINK. setInput and validateInput later fill and check that same session object, and the
 * save and delete actions hand it to LinkDAO. After a successful write the session list
 * SESSION_LINK_LIST is refreshed, and initDataTable copies it into the table before each table
 * page is drawn. Sort and search work on the DataTable passed in.
 */
package com.drabezo.link;

import com.drabezo.ActionResponse;
import com.drabezo.DataTable;
import com.drabezo.base.ActionAjaxBase;
import com.drabezo.base.DTOBase;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.PageUtil;
import com.drabezo.util.StringUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkActionAjax extends ActionAjaxBase
{    
    private static final long serialVersionUID = 1L;

    @Override
    protected void setInput(String action) 
    {
        // Writes straight into the LinkDTO that an earlier view action stored in the session, so a
        // view action must have run first in this session.
        LinkDTO link = (LinkDTO)this.getSessionAttribute(LinkDTO.SESSION_LINK);

        link.setClassForName(this.getRequestString("txtClassForName", true));
        link.setPage(this.getRequestString("txtPage", true));   
        link.setLabel(this.getRequestString("txtLabel", true));
        link.setDescription(this.getRequestString("txtDescription", true));
        link.setIcon(this.getRequestString("txtIcon", true));
        
        // txtPurposes carries one ~-separated flag per entry of LinkDTO.PURPOSE_ARR, matched by
        // position; e.g. "true~false~true" becomes "ADD~DELETE". If every flag is false the result
        // is an empty string, while a missing or empty field yields NON-AUD instead.
        if(!StringUtil.isEmpty(this.getRequestString("txtPurposes")))
        {
            String[] purposeArr = this.getRequestString("txtPurposes").split("~");
            String purposes = "";
            
            for(int i = 0; i < purposeArr.length; i++)
            {
                if(purposeArr[i].equalsIgnoreCase("true"))
                {
                    // The separator is added only once something has been collected, so the result
                    // never starts with ~.
                    if(!StringUtil.isEmpty(purposes))
                    {
                        purposes += "~";
                    }
                    
                    purposes += LinkDTO.PURPOSE_ARR[i];
                }
            }
            
            link.setPurposes(purposes);
        }
        else
        {
            link.setPurposes(LinkDTO.PURPOSE_NON_AUD);
        }
        
        link.setUser(this.getRequestBoolean("txtIsUser"));
    }
    
    @Override
    protected void validateInput(String action) 
    {
        LinkDTO link = (LinkDTO)this.getSessionAttribute(LinkDTO.SESSION_LINK);
        
        // Only the two save actions are checked. The else-if chain reports just the first empty
        // field in the order Class Forname, Page, Label, Description; the icon is not checked.
        if(action.equalsIgnoreCase("ACTION_ADD_SAVE") || action.equalsIgnoreCase("ACTION_UPDATE_SAVE") )
        {            
            if(StringUtil.isEmpty(link.getClassForName()))
            {
                this.actionResponse.constructMessage("TYPE_EMPTY", "Class Forname");
            }
            else if(StringUtil.isEmpty(link.getPage()))
            {
                this.actionResponse.constructMessage("TYPE_EMPTY", "Page");
            }
            else if(StringUtil.isEmpty(link.getLabel()))
            {
                this.actionResponse.constructMessage("TYPE_EMPTY", "Label");
            }
            else if(StringUtil.isEmpty(link.getDescription()))
            {
                this.actionResponse.constructMessage("TYPE_EMPTY", "Description");
            }            
        }
    }
    
    @Override
    protected void executeLogic(JSONObject jsonObj, DataTable dataTable, String action)
    {
        if(action.equalsIgnoreCase("ACTION_VIEW"))
        {
            LinkDTO link = (LinkDTO)dataTable.getSelectedRecord();

            try {jsonObj.put(LinkDTO.PAGE_CONTENT, PageUtil.getDataViewPage(this.sessionInfo, LinkUtil.getDataViewStr(this.sessionInfo, link)));} catch (JSONException e) {e.printStackTrace();};
            
            this.setSessionAttribute(LinkDTO.SESSION_LINK, link);
        }
        else if(action.equalsIgnoreCase("ACTION_ADD_VIEW"))
        {
            LinkDTO link = new LinkDTO();
            
            try {jsonObj.put(LinkDTO.PAGE_CONTENT, PageUtil.getDataEntryPage(this.sessionInfo, LinkUtil.getDataEntryStr(this.sessionInfo, link)));} catch (JSONException e) {e.printStackTrace();};

            // The session gets a fresh empty LinkDTO for setInput to fill; the code and added-by
            // values are assigned only at save time.
            this.setSessionAttribute(LinkDTO.SESSION_LINK, new LinkDTO());
        }
        else if(action.equalsIgnoreCase("ACTION_UPDATE_VIEW"))
        {
            // getLink builds a new LinkDTO, so the form edits applied by setInput change this copy
            // and leave the table's record untouched until a successful save replaces it.
            LinkDTO linkSelected = (LinkDTO)dataTable.getSelectedRecord();
            LinkDTO link = linkSelected.getLink();
            

            try {jsonObj.put(LinkDTO.PAGE_CONTENT, PageUtil.getDataEntryPage(this.sessionInfo, LinkUtil.getDataEntryStr(this.sessionInfo, link)));} catch (JSONException e) {e.printStackTrace();};
            
            this.setSessionAttribute(LinkDTO.SESSION_LINK, link);
        }
        else if(action.equalsIgnoreCase("ACTION_DELETE_VIEW"))
        {
            LinkDTO linkSelected = (LinkDTO)dataTable.getSelectedRecord();
            LinkDTO link = linkSelected.getLink();
            
            try {jsonObj.put(LinkDTO.PAGE_CONTENT, PageUtil.getDataViewPage(this.sessionInfo, LinkUtil.getDataViewStr(this.sessionInfo, link)));} catch (JSONException e) {e.printStackTrace();};
            
            this.setSessionAttribute(LinkDTO.SESSION_LINK, link);
        }
        else if(action.equalsIgnoreCase("ACTION_ADD_SAVE"))
        {
            LinkDTO link = (LinkDTO)this.getSessionAttribute(LinkDTO.SESSION_LINK);
            link.setAddedBy(this.sessionInfo.getCurrentUser().getCode());
            LinkDAO linkDAO = new LinkDAO();
            linkDAO.executeAdd(link);
            // The action response is replaced by the one LinkDAO stored under
            // SESSION_ACTION_RESPONSE; an empty type there is taken as success.
            this.actionResponse = (ActionResponse)linkDAO.getResult().get("SESSION_ACTION_RESPONSE");

            if(StringUtil.isEmpty(this.actionResponse.getType()))
            {
                this.actionResponse.constructMessage("TYPE_SUCCESS", "Added");
                // The list is reloaded from the DAO so the new record, with the code generated
                // during executeAdd, appears in the table.
                this.setSessionAttribute(LinkDTO.SESSION_LINK_LIST, new LinkDAO().getLinkList());
            }
        }
        else if(action.equalsIgnoreCase("ACTION_UPDATE_SAVE")) 
        {
            LinkDTO link = (LinkDTO)this.getSessionAttribute(LinkDTO.SESSION_LINK);
            
            link.setUpdatedBy(this.sessionInfo.getCurrentUser().getCode());
            LinkDAO linkDAO = new LinkDAO();
            linkDAO.executeUpdate(link);
            this.actionResponse = (ActionResponse)linkDAO.getResult().get("SESSION_ACTION_RESPONSE");
            
            if(StringUtil.isEmpty(this.actionResponse.getType()))
            {
                //Update the selected record
                link.setRecordStatus("RECORD_STATUS_SELECTED");
                // Unlike add and delete, no reload happens here. The edited record is swapped into
                // the table list by code and marked selected; that list becomes the session list the
                // next initDataTable reads.
                dataTable.setRecordList(DTOUtil.replaceObjByCode(dataTable.getRecordList(), link));
                this.setSessionAttribute(LinkDTO.SESSION_LINK_LIST, dataTable.getRecordList());
                
                this.actionResponse.constructMessage("TYPE_SUCCESS", "Updated");
            }
        }
        else if(action.equalsIgnoreCase("ACTION_DELETE")) {
            // Deletes the copy that the delete view put in the session; LinkDAO binds only its id.
            LinkDTO link = (LinkDTO)this.getSessionAttribute(LinkDTO.SESSION_LINK);
            LinkDAO linkDAO = new LinkDAO();
            linkDAO.executeDelete(link);
            this.actionResponse = (ActionResponse)linkDAO.getResult().get("SESSION_ACTION_RESPONSE");
            
            if(StringUtil.isEmpty(this.actionResponse.getType()))
            {
                this.actionResponse.constructMessage("TYPE_SUCCESS", "Deleted");
                // The list is reloaded rather than patched, so the removed record drops out of the
                // table list.
                this.setSessionAttribute(LinkDTO.SESSION_LINK_LIST, new LinkDAO().getLinkList());
            }
        }
    }
    
    @Override
    protected void sort(DataTable dataTable)
    {
        // Only column 0 is handled, and for any other column number this method does nothing. The
        // direction comes from the DataTable's current sort type, not from the request.
        int column = this.getRequestInt("txtColumn");
        
        if(column == 0) //Class Forname
        {
            if(dataTable.getSortType().equalsIgnoreCase("ASCENDING"))
            {
                new SortLinkClassForNameAscending().sort(dataTable.getRecordList());
            }
            else if(dataTable.getSortType().equalsIgnoreCase("DESCENDING"))
            {
                new SortLinkClassForNameDescending().sort(dataTable.getRecordList());
            }
        }        
    }  
    
    @Override
    protected void search(DataTable dataTable)
    {        
        // Only the Class Forname criterion set up in LinkAction is handled; other criteria do
        // nothing here.
        if(dataTable.getSearchCriteria().equalsIgnoreCase(LinkDTO.ACTION_SEARCH_BY_CLASSFORNAME))
        {   
            LinkUtil.searchLinkListSearchByClassForName(dataTable, dataTable.getSearchValue());
        }
    }
    
    @Override
    protected void dataTableAction(JSONObject jsonObj, DataTable dataTable) 
    {
        // The table is refilled from the session list first, so the rendered page reflects any
        // reload or replacement done by executeLogic.
        initDataTable(dataTable);
        
        try {jsonObj.put(LinkDTO.PAGE_CONTENT, PageUtil.getDataTablePage(this.sessionInfo, LinkUtil.getDataTableStr(this.sessionInfo, dataTable)));} catch (JSONException e) {e.printStackTrace();};
    }
    
    @Override
    protected void initDataTable(DataTable dataTable)
    {
        @SuppressWarnings("unchecked")
        List<DTOBase> linkList = (List<DTOBase>)this.getSessionAttribute(LinkDTO.SESSION_LINK_LIST);
        // setCurrentPageRecordList takes no arguments and works from the table's own state, so the
        // record list has to be set before it.
        dataTable.setRecordList(linkList);
        dataTable.setCurrentPageRecordList();
    }
}
