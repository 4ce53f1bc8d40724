/*
 * Loads every link record through LinkDAO and wraps the list in a DataTable that can be searched
 * by Class Forname. It then stores both the table and the raw list in the session under the
 * LinkDTO keys that LinkActionAjax later reads.
 */
package com.drabezo.link;

import com.drabezo.DataTable;
import com.drabezo.base.ActionBase;
import com.drabezo.base.DTOBase;

import java.util.List;

public class LinkAction extends ActionBase
{    
    private static final long serialVersionUID = 1L;
    
    @Override
    protected void setSessionVars()
    {   
        List<DTOBase> linkList = new LinkDAO().getLinkList();
        
        DataTable dataTable = new DataTable
        (LinkDTO.SESSION_LINK_DATA_TABLE, linkList, new String[]{LinkDTO.ACTION_SEARCH_BY_CLASSFORNAME}, new String[]{"Class Forname"});
        
        dataTable.setColumnNameArr(new String[]{"Class Forname", "Page", "Label", "Description", "Icon", ""});
        // Widths run parallel to the six column names and add up to 100.
        dataTable.setColumnWidthArr(new String[]{"20", "15", "15", "30", "5", "15"});   
        dataTable.setColumnSortTypeArr(new String[]{"ASCENDING", "ASCENDING", "DESCENDING", "ASCENDING", "", ""});
        this.setSessionAttribute(LinkDTO.SESSION_LINK_DATA_TABLE, dataTable);
        this.setSessionAttribute(LinkDTO.SESSION_LINK_LIST, linkList);
    }
    
}
