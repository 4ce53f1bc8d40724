/*
 * Produces HTML and inline JavaScript for one session DataTable. getDataTableHeader renders the
 * toolbar from the arguments it is given, while getDataTable uses the table passed to the
 * constructor and appends a script whose function names end in the table id, so several tables can
 * share a page. Each control calls one of those functions, which send the action, page, current
 * toolbar values and table id to the AjaxController.
 */
package com.drabezo.webcontrol;

import com.drabezo.DataTable;
import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.WebUtil;

/**
 * Renders a session DataTable: the search/limit toolbar, the table of the current page slice and
 * the JavaScript that posts the DataTable actions of ActionAjaxBase to the AjaxController.
 * Returns "" for an empty record list, so PageUtil.getDataTablePage shows its placeholder.
 */
public class DataTableWebControl extends WebControlBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Set once by the constructor; getDataTable and its script read it, while getDataTableHeader
	 * uses its own parameters.
	 */
	private DataTable dataTable = null;

	public DataTableWebControl(SessionInfo sessionInfo, DataTable dataTable) {
		setSessionInfo(sessionInfo);
		this.dataTable = dataTable;
	}

	/**
	 * Toolbar with cboSearchCriteria, txtSearchValue (search on button or Enter) and cboLimit.
	 */
	public String getDataTableHeader(SessionInfo sessionInfo, DataTable dataTable) {
		StringBuffer strBuff = new StringBuffer();
		if(dataTable.getRecordList().isEmpty()) {
			return "";
		}
		// The id ends every element id and JavaScript function name, tying these controls to the
		// script getDataTable emits for the same table.
		String id = dataTable.getId();
		strBuff.append("<div class='row align-items-center'>");
		if(dataTable.getSearchCriteriaValueArr() != null) {
			strBuff.append("	<div class='col-auto'>");
			strBuff.append("		<select class='form-select' id='cboSearchCriteria"+ id +"' name='cboSearchCriteria'>");
			for(int i=0; i<dataTable.getSearchCriteriaValueArr().length; i++) {
				strBuff.append("		<option ");
				// The stored criterion is compared ignoring case, so it still marks its option
				// when only the case differs.
				if(dataTable.getSearchCriteriaValueArr()[i].equalsIgnoreCase(dataTable.getSearchCriteria())) {
					strBuff.append("selected ");
				}
				// Value and display arrays are read at the same index, so the display array needs
				// at least as many entries as the value array.
				strBuff.append("value='"+ WebUtil.getHTMLStr(dataTable.getSearchCriteriaValueArr()[i]) +"'>"+ WebUtil.getHTMLStr(dataTable.getSearchCriteriaDisplayArr()[i]) +"</option>");
			}
			strBuff.append("		</select>");
			strBuff.append("	</div>");
			strBuff.append("	<div class='col-auto'>");
			// Key code 13 is Enter; a search always restarts at page 1.
			strBuff.append("		<input type='text' class='form-control' id='txtSearchValue"+ id +"' name='txtSearchValue' value='"+ WebUtil.getHTMLStr(dataTable.getSearchValue()) +"' onkeydown=\"if(event.keyCode == 13) showPagination"+ id +"('"+ DataTable.ACTION_SEARCH +"', 1);\">");
			strBuff.append("	</div>");
			strBuff.append("	<div class='col-auto'>");
			strBuff.append("		<button type='button' class='btn btn-primary' onclick=\"showPagination"+ id +"('"+ DataTable.ACTION_SEARCH +"', 1)\"><i class='fa fa-search'></i></button>");
			strBuff.append("	</div>");
		}
		strBuff.append("	<div class='col-auto ms-auto'>");
		strBuff.append("		<select class='form-select' id='cboLimit"+ id +"' name='cboLimit' onchange=\"showPagination"+ id +"('"+ DataTable.ACTION_LIMIT +"', 1)\">");
		for(String recordPerPage : dataTable.getRecordPerPageArr()) {
			strBuff.append("		<option ");
			// The per-page setting is turned into a string to match the option values.
			if(recordPerPage.equals(String.valueOf(dataTable.getRecordPerPage()))) {
				strBuff.append("selected ");
			}
			strBuff.append("value='"+ recordPerPage +"'>"+ recordPerPage +"</option>");
		}
		strBuff.append("		</select>");
		strBuff.append("	</div>");
		strBuff.append("</div>");
		return strBuff.toString();
	}

	// isPaginationShown: footer with page info, paging buttons and page select; isRowSelectable: a row click posts ACTION_SELECT_RECORD with the record id.
	public String getDataTable(boolean isPaginationShown, boolean isRowSelectable) {
		StringBuffer strBuff = new StringBuffer();
		if(dataTable.getRecordList().isEmpty()) {
			return "";
		}
		String id = dataTable.getId();
		// Column names set the column count; widths and sort types may be null or shorter, and a
		// column without an entry gets no width or no sorting.
		String[] columnNameArr = dataTable.getColumnNameArr();
		String[] columnWidthArr = dataTable.getColumnWidthArr();
		String[] columnSortTypeArr = dataTable.getColumnSortTypeArr();

		strBuff.append("<div class='table-responsive' id='"+ dataTable.getDataTablePageId() +"'>");
		strBuff.append("	<table class='table table-bordered table-striped table-hover'>");
		strBuff.append("		<thead><tr>");
		for(int i=0; i<columnNameArr.length; i++) {
			strBuff.append("<th style='");
			if(columnWidthArr != null && i < columnWidthArr.length) {
				strBuff.append("width:"+ columnWidthArr[i] +"%;");
			}
			// A column sorts when it has a sort type; the stored type is the one the next click applies.
			if(columnSortTypeArr != null && i < columnSortTypeArr.length && !columnSortTypeArr[i].isEmpty()) {
				String icon = "fa-sort";
				// Only the column currently sorted shows a direction; the others show the neutral
				// sort icon.
				if(dataTable.getSelectedColumnToSort() == i) {
					icon = dataTable.getSortType().equalsIgnoreCase(DataTable.SORT_TYPE_DESCENDING) ? "fa-sort-desc" : "fa-sort-asc";
				}
				// A sort click sends the column index and its stored sort type, and always goes
				// back to page 1.
				strBuff.append("cursor:pointer' onclick=\"showPagination"+ id +"('"+ DataTable.ACTION_SORT +"', 1, "+ i +", '"+ columnSortTypeArr[i] +"')\">"+ columnNameArr[i] +"&nbsp;<i class='fa "+ icon +"'></i></th>");
			} else {
				strBuff.append("'>"+ columnNameArr[i] +"</th>");
			}
		}
		strBuff.append("</tr></thead>");
		strBuff.append("		<tbody>");
		// Only the rows of the current page are drawn, not the whole record list.
		for(DTOBase dto : dataTable.getRecordListCurrentPage()) {
			strBuff.append("<tr");
			// Highlighting follows each record's own status rather than anything kept in this
			// control.
			if(dto.getRecordStatus().equalsIgnoreCase(DTOBase.RECORD_STATUS_SELECTED)) {
				strBuff.append(" class='table-info'");
			}
			if(isRowSelectable) {
				// The record id is passed as objCode; for this action the script sends it as
				// txtObjId.
				strBuff.append(" style='cursor:pointer' onclick=\"dataTableRecordAction"+ id +"('"+ DataTable.ACTION_SELECT_RECORD +"', "+ dataTable.getCurrentPage() +", '"+ dto.getId() +"')\"");
			}
			strBuff.append(">");
			// Each display string becomes one cell in list order; the cell count per row comes
			// from the record, not from columnNameArr.
			for(String cell : dto.getDisplayList()) {
				strBuff.append("<td>"+ cell +"</td>");
			}
			strBuff.append("</tr>");
		}
		strBuff.append("		</tbody>");
		strBuff.append("	</table>");
		strBuff.append("</div>");

		if(isPaginationShown) {
			strBuff.append("<div class='row align-items-center'>");
			strBuff.append("	<div class='col-auto'>"+ dataTable.getPageInfoStr() +"</div>");
			strBuff.append("	<div class='col-auto'>"+ dataTable.getPageCurrentStr(dataTable) +"</div>");
			// getPaginationStr writes ~ where the onclick attribute's double quotes belong.
			strBuff.append("	<div class='col-auto ms-auto'>"+ dataTable.getPaginationStr().replace("~", "\"") +"</div>");
			strBuff.append("</div>");
		}
		// The script is emitted with every render of the table, after its markup.
		strBuff.append(getScript(id));
		return strBuff.toString();
	}

	/**
	 * showPagination<id>(action, page[, column, sortType]) and
	 * dataTableRecordAction<id>(action, currentPage, objCode) post to the AjaxController of the
	 * current link and hand PAGE_CONTENT to the page's displayPage(dataTableId, html).
	 */
	private String getScript(String id) {
		// Posting with the current link's code makes AjaxController load the Ajax class of the
		// same page's action.
		String url = "AjaxController?txtSelectedLink=" + getSessionInfo().getCurrentLink().getCode();
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<script>");
		strBuff.append("function postDataTable"+ id +"(data) {");
		// txtDataTableId tells the server action which table the request is for.
		strBuff.append("	data.txtDataTableId = '"+ id +"';");
		// The spinner is hidden only in the success handler.
		strBuff.append("	$('#divSKSpinner').show();");
		strBuff.append("	$.ajax({url: '"+ url +"', data: data, method: 'POST', dataType: 'JSON',");
		strBuff.append("		success: function(response) {");
		strBuff.append("			displayPage('"+ id +"', response.PAGE_CONTENT);");
		strBuff.append("			$('#divSKSpinner').hide();");
		strBuff.append("		}");
		strBuff.append("	});");
		strBuff.append("}");
		// column and sortType are passed only by the sort headers; other calls leave them
		// undefined.
		strBuff.append("function showPagination"+ id +"(action, page, column, sortType) {");
		strBuff.append("	postDataTable"+ id +"({txtAction: action, txtCurrentPage: page, txtColumn: column, txtSortType: sortType,");
		// The toolbar values go with every call, so paging and sorting keep the current search and
		// limit; when the header was not rendered these selectors find nothing.
		strBuff.append("		cboSearchCriteria: $('#cboSearchCriteria"+ id +"').val(), txtSearchValue: $('#txtSearchValue"+ id +"').val(), cboLimit: $('#cboLimit"+ id +"').val()});");
		strBuff.append("}");
		strBuff.append("function dataTableRecordAction"+ id +"(action, currentPage, objCode) {");
		strBuff.append("	var data = {txtAction: action, txtCurrentPage: currentPage};");
		// Record selection sends the id as txtObjId; any other action sends it as txtObjCode.
		strBuff.append("	if(action == '"+ DataTable.ACTION_SELECT_RECORD +"') { data.txtObjId = objCode; } else { data.txtObjCode = objCode; }");
		strBuff.append("	postDataTable"+ id +"(data);");
		strBuff.append("}");
		strBuff.append("</script>");
		return strBuff.toString();
	}
}
