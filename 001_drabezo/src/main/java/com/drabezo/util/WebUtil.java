/*
 * Renders list-page HTML as strings: a search and records-per-page header, bordered tables built
 * from string-array rows, a pagination footer with navigation links and inline script, plus small
 * attribute, escaping, email and footer helpers. Each public table builder wraps a header and a
 * body produced by the private helpers, and the session's data-entry flag picks the table class,
 * trims the last header cell, enables row highlighting and turns each row's trailing value into
 * action buttons. Rows carry metadata in their last elements, so callers must append attributes,
 * ids or codes in the order each helper reads them. The header's controls call script functions
 * that only the footer defines, so both must be rendered on the same page.
 */
package com.drabezo.util;

import com.drabezo.DataTable;
import com.drabezo.SessionInfo;
import com.drabezo.link.LinkDTO;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.LinkButtonWebControl;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The choices are fixed at 10, 25, 50 and 100, and the DataTable's current count is passed as
	 * the selected value; the onchange handler hands the DataTable's session name to
	 * displayRecordPerPage so the page knows which stored pagination to resize.
	 */
	public static String getPaginationHeaderRecordPerPage(SessionInfo sessionInfo, DataTable pagination) {
		StringBuffer strBuff = new StringBuffer();
		ComboBoxWebControl comboBoxWebControl = new ComboBoxWebControl();
		strBuff.append(comboBoxWebControl.getComboBoxWebControl(sessionInfo, "col-sm-2 text-right", "", "RecordPerPage", new String[] {"10", "25", "50", "100"}, String.valueOf(pagination.getRecordPerPage()), "", "", "onchange=\"displayRecordPerPage('" + pagination.getSessionName() + "')\""));
		return strBuff.toString();		
	}	
	
	/**
	 * Value and description arrays are paired by index, so the description array must be at least
	 * as long as the value array or the loop throws ArrayIndexOutOfBoundsException. The option
	 * equal to the DataTable's current criterion, ignoring case, gets the selected attribute. The
	 * search value passes through encodeRegHTML, which calls replaceAll on it, so it must not be
	 * null.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, DataTable pagination, String divClass, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='" + divClass + "'>");
		strBuff.append("	<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationresetSearchCriteria()'>");
		for(int i=0; i<searchCriteriaValueList.length; i++) {
			// getCboSelected calls equalsIgnoreCase on the option value, so a null entry in the
			// value array throws, while a null current criterion just leaves the option
			// unselected.
			strBuff.append("	<option value='" + searchCriteriaValueList[i] + "'" + WebUtil.getCboSelected(searchCriteriaValueList[i], pagination.getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");	
		}
		strBuff.append("	</select>");
		// Its id txtSearchValue is what the footer script focuses and clears, and its onchange
		// calls paginationSearchRecord, which the footer defines.
		strBuff.append("	<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(pagination.getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo, pagination));	
		return strBuff.toString();
	}
	
	/**
	 * Same markup as the array version but with a single option, so the criterion box shows one
	 * fixed choice.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, DataTable pagination, String divClass, String searchCriteriaValue, String searchCriteriaDescription) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='" + divClass + "'>");
		strBuff.append("	<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationresetSearchCriteria()'>");
		strBuff.append("		<option value='" + searchCriteriaValue + "'" + WebUtil.getCboSelected(searchCriteriaValue, pagination.getSearchCriteria()) + ">" + searchCriteriaDescription + "&nbsp;&nbsp;</option>");	
		strBuff.append("	</select>");
		strBuff.append("	<input class = 'form-control' type='search' id='txtSearchValue' name='txtSearchValue' value='" + encodeRegHTML(pagination.getSearchValue()) + "' onchange='paginationSearchRecord()' />");
		strBuff.append("</div>");
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo, pagination));
		return strBuff.toString();
	}
	
	/**
	 * Emits one value control per criterion, with id multiSearchValue followed by that criterion's
	 * value, and hides all but the one matching the DataTable's current criterion. The footer's
	 * paginationresetMultiSearchCriteria receives the criterion values as a script array and
	 * toggles controls by comparing the combo's selectedIndex with the array index, so option
	 * order must match array order. Example: criteria {NAME, TYPE}, value lists {{}, {A, B}},
	 * current TYPE gives a hidden text input for NAME and a visible select ALL, A, B for TYPE.
	 */
	public static String getPaginationHeader(SessionInfo sessionInfo, DataTable pagination, String divClass1, String divClass2, String[] searchCriteriaValueList, String[] searchCriteriaDescriptionList, String[][] searchValueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='" + divClass1 + "'>");
		// The criterion values are turned into a script array literal here so the client can
		// rebuild each control id when the selection changes.
		strBuff.append("	<select class = 'form-control' id='cboSearchCriteria' name='cboSearchCriteria' onchange='paginationresetMultiSearchCriteria(" +  StringUtil.getJavascriptArray(searchCriteriaValueList) + ")'>");
		for(int i=0; i<searchCriteriaValueList.length; i++) {
			strBuff.append("	<option value='" + searchCriteriaValueList[i] + "'" + WebUtil.getCboSelected(searchCriteriaValueList[i], pagination.getSearchCriteria()) + ">" + searchCriteriaDescriptionList[i] + "&nbsp;&nbsp;</option>");	
		}
		strBuff.append("	</select>");
		strBuff.append("</div>");
		strBuff.append("<div class='" + divClass2 + "'>");
		String styleDisplay;
		for(int i=0; i<searchCriteriaValueList.length; i++) {	
			styleDisplay = "style='display:none'";
			// getSearchCriteria() must not be null, since equalsIgnoreCase is called on it; the
			// match ignores case, like the selected test on the options above.
			if(pagination.getSearchCriteria().equalsIgnoreCase(searchCriteriaValueList[i]))
				styleDisplay = "style='display:block'";				
			// A criterion with a non-empty list gets a fixed drop-down of allowed values; an empty
			// list falls back to a free-text box.
			if(searchValueList[i].length != 0) {
				strBuff.append("<select class='form-control' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' onchange='paginationSearchRecord()' " + styleDisplay + ">");
				// The empty value lets the user clear the filter, and it is preselected only when
				// the stored search value is itself empty.
				strBuff.append("	<option value='' >ALL&nbsp;&nbsp;&nbsp;</option>");
				for(int j=0; j<searchValueList[i].length; j++) {
					// Each value serves as both the option value and its label, and the stored
					// search value picks the selected one ignoring case.
					strBuff.append("<option value='" + searchValueList[i][j] + "' "  + WebUtil.getCboSelected(searchValueList[i][j], pagination.getSearchValue()) + " >" + searchValueList[i][j] + "&nbsp;&nbsp;&nbsp;</option>");	
				}
				strBuff.append("</select>");
			}
			else
				strBuff.append("<input class = 'form-control' type='search' id='multiSearchValue" + searchCriteriaValueList[i] + "' name='multiSearchValue" + searchCriteriaValueList[i] + "' value='" + encodeRegHTML(pagination.getSearchValue()) + "' onchange='paginationSearchRecord()' " + styleDisplay + " />");
		}					
		strBuff.append("</div>");					
		strBuff.append(getPaginationHeaderRecordPerPage(sessionInfo, pagination));	
		return strBuff.toString();
	}
	
	/**
	 * An empty row array yields an empty string, so no header is shown either. The last element of
	 * each row is raw attribute text placed inside the row tag rather than a cell; for example
	 * {"Ann", "42", "class='warning'"} renders as a warning-class row with cells Ann and 42.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");				
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * tableFooter is raw cell markup placed inside a single footer row after the body; it is not
	 * escaped.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList, String tableFooter) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");				
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList));	
			strBuff.append(getTableFooter(tableFooter));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Rows here end with a numeric id followed by attribute text; the row whose id equals
	 * selectedObjId gets class info in place of its attribute text.
	 */
	public static String getTable(String tableClass, String[] tableHeaderList, String[][] tableRowList, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + tableClass + "'>");				
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRow(tableRowList, selectedObjId));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * The session's data-entry flag chooses between the two table classes and also controls
	 * whether the header keeps its last column and whether rows get the highlight and button cell.
	 * The single control is reused for every row, re-pointed at each row's id.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControl));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * The buttons come from getTableLinkButtonList, so each row shows update and/or delete buttons
	 * according to the links the current user holds.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, getTableLinkButtonList(sessionInfo)));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * The control array is indexed by row, so row i uses element i and the array must have at
	 * least as many elements as there are rows.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, LinkButtonWebControl[] linkButtonWebControlArr) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControlArr));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Every control in the list is drawn in each row's action cell, in list order.
	 */
	public static String getTableById(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, int selectedObjId, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowById(sessionInfo, tableRowList, rowClass, selectedObjId, linkButtonWebControlList));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}	
	
	/**
	 * Takes no session, so the table class is fixed, the header is printed in full and every row's
	 * trailing code always becomes a button cell.
	 */
	public static String getTableByCode(String[] tableHeaderList, String[][] tableRowList, String rowClass, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='table table-bordered table-striped table-hover dataTable'>");				
			strBuff.append(getTableHeader(tableHeaderList));
			strBuff.append(getTableRowByCode(tableRowList, rowClass, linkButtonWebControl));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	/**
	 * Rows end with a string code instead of a numeric id; the highlight compares codes ignoring
	 * case and the buttons come from getTableLinkButtonList.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, getTableLinkButtonList(sessionInfo)));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * One control shared by all rows, re-pointed at each row's code before it renders.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControl));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Row i uses element i of the array, so the array must cover every row.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, LinkButtonWebControl[] linkButtonWebControlArr) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControlArr));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Each row's action cell renders every control in the list against that row's code.
	 */
	public static String getTableByCode(SessionInfo sessionInfo, String tableClassDataEntry, String tableClassDisplayOnly, String[] tableHeaderList, String[][] tableRowList, String rowClass, String selectedObjCode, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		if(tableRowList.length >= 1) {
			strBuff.append("<div class='row'>");
			strBuff.append("	<div class='col-sm-12 table-responsive'>");
			strBuff.append("		<table class='" + (sessionInfo.isCurrentLinkDataEntry() ? tableClassDataEntry : tableClassDisplayOnly) + "'>");				
			strBuff.append(getTableHeader(sessionInfo, tableHeaderList));
			strBuff.append(getTableRowByCode(sessionInfo, tableRowList, rowClass, selectedObjCode, linkButtonWebControlList));	
			strBuff.append("		</table>");
			strBuff.append("	</div>");
			strBuff.append("</div>");
		}
		return strBuff.toString();
	}
	
	/**
	 * Prints every label as given; labels are not escaped, so they may contain markup.
	 */
	private static String getTableHeader(String[] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<thead>");
		strBuff.append("	<tr>");
		for(int i=0; i<valueList.length; i++) {
			strBuff.append("	<th>" + valueList[i] + "</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("</thead>");	
		return strBuff.toString();
	}
	
	/**
	 * Outside data-entry mode the final label is dropped, for example {Name, Status, Action}
	 * becomes Name and Status, because the row helpers emit the action cell only in data-entry
	 * mode. The header array must then have at least one element or the loop bound goes negative
	 * and prints nothing.
	 */
	private static String getTableHeader(SessionInfo sessionInfo, String[] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<thead>");
		strBuff.append("	<tr>");
		int l = valueList.length;
		if(!sessionInfo.isCurrentLinkDataEntry())
			l = valueList.length - 1;
		for(int i = 0; i < l; i++) {
			strBuff.append("	<th>" + valueList[i] + "</th>");
		}
		strBuff.append("	</tr>");
		strBuff.append("</thead>");			
		return strBuff.toString();
	}
	
	/**
	 * Cells are indexes 0 to length-2; the final element is spliced into the row tag as
	 * attributes, so each row needs at least one element.
	 */
	private static String getTableRow(String[][] valueList) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			strBuff.append("<tr " + valueList[i][valueList[i].length-1] + ">");
			for(int j=0; j<valueList[i].length-1; j++) {
				strBuff.append("<td>");
				strBuff.append(valueList[i][j]);
				strBuff.append("</td>");
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * The second-to-last element must parse as an int or Integer.parseInt throws
	 * NumberFormatException. Example: row {"Ann", "7", "class='x'"} with selectedObjId 7 renders a
	 * row of class info with the single cell Ann, and the attribute text is dropped.
	 */
	private static String getTableRow(String[][] valueList, int selectedObjId) {
		StringBuffer strBuff = new StringBuffer();
		int id;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			id = Integer.parseInt(valueList[i][valueList[i].length-2]); 
			if(id == selectedObjId)
				strBuff.append("<tr class='info'>");
			else
				strBuff.append("<tr " + valueList[i][valueList[i].length-1] + ">");
			for(int j=0; j<valueList[i].length-2; j++) {
				strBuff.append("<td>");
				strBuff.append(valueList[i][j]);
				strBuff.append("</td>");
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * The last element is parsed as the row id before anything else, so a non-numeric value throws
	 * even in display-only mode. Highlighting and the button cell both require data-entry mode,
	 * and the button cell additionally requires that the user holds the current link's code;
	 * otherwise the trailing id produces no cell at all.
	 */
	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		int id;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			id = Integer.parseInt(valueList[i][valueList[i].length-1]); 
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjId == id)
				strBuff.append(" info");
			strBuff.append("'>");
			// The last index is never printed as text; it either becomes the button cell or is
			// skipped, keeping cell count in step with the trimmed header in display-only mode.
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					// The shared control is mutated before each render: id, link style rather than
					// button, and session, so its output reflects the current row.
					strBuff.append("<td class='text-center'>");
					int objId = Integer.parseInt(valueList[i][j]);
					linkButtonWebControl.setObjId(objId);
					linkButtonWebControl.setButton(false);
					linkButtonWebControl.setSessionInfo(sessionInfo);
					strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");	
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * No session checks here: rows are never highlighted and the trailing code always becomes a
	 * button cell through the one shared control.
	 */
	private static String getTableRowByCode(String[][] valueList, String rowClass, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			strBuff.append("<tr class='" + rowClass);
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else {
					strBuff.append("<td class='text-center'>");
					String objCode = valueList[i][j];
					linkButtonWebControl.setObjCode(objCode);
					linkButtonWebControl.setButton(false);
					strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");	
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * selectedObjCode must not be null because equalsIgnoreCase is called on it; a code matching
	 * the row's trailing value, ignoring case, adds the info class.
	 */
	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, LinkButtonWebControl linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		String code;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			code = valueList[i][valueList[i].length-1];
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjCode.equalsIgnoreCase(code))
				strBuff.append(" info");
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					// The trailing code is set on the shared control together with the session
					// before rendering, mirroring the id variant.
					strBuff.append("<td class='text-center'>");
					String objCode = valueList[i][j];
					linkButtonWebControl.setObjCode(objCode);
					linkButtonWebControl.setButton(false);
					linkButtonWebControl.setSessionInfo(sessionInfo);
					strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");	
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * Same rules as the single-control id variant, except the button for row i comes from element
	 * i of the array.
	 */
	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, LinkButtonWebControl[] linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		int id;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			id = Integer.parseInt(valueList[i][valueList[i].length-1]); 
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjId == id)
				strBuff.append(" info");
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					strBuff.append("<td class='text-center'>");
					int objId = Integer.parseInt(valueList[i][j]);
					// Indexing uses the row number i, not the column, so each row gets its own
					// prepared control.
					linkButtonWebControl[i].setObjId(objId);
					linkButtonWebControl[i].setButton(false);
					linkButtonWebControl[i].setSessionInfo(sessionInfo);
					strBuff.append("&nbsp;" + linkButtonWebControl[i].getLinkButtonWebControl() + "&nbsp;");	
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * Same row rules as the other id variants, but every control in the list is drawn in each
	 * action cell.
	 */
	private static String getTableRowById(SessionInfo sessionInfo, String[][] valueList, String rowClass, int selectedObjId, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		int id;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			id = Integer.parseInt(valueList[i][valueList[i].length-1]); 
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjId == id)
				strBuff.append(" info");
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					strBuff.append("<td class='text-center'>");
					int objId = Integer.parseInt(valueList[i][j]);
					// Each control is re-pointed at this row's id and session, then rendered with
					// spaces around it; an empty list leaves an empty centered cell.
					for(LinkButtonWebControl linkButtonWebControl : linkButtonWebControlList) {
						linkButtonWebControl.setSessionInfo(sessionInfo);
						linkButtonWebControl.setObjId(objId);
						linkButtonWebControl.setButton(false);
						strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");	
					}

					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}
	
	/**
	 * Code-based twin of the list variant: the highlight compares codes ignoring case and every
	 * listed control gets the row's code.
	 */
	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, List<LinkButtonWebControl> linkButtonWebControlList) {
		StringBuffer strBuff = new StringBuffer();
		String code;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			code = valueList[i][valueList[i].length-1];
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjCode.equalsIgnoreCase(code))
				strBuff.append(" info");
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					strBuff.append("<td class='text-center'>");
					String objCode = valueList[i][j];
					for(LinkButtonWebControl linkButtonWebControl : linkButtonWebControlList) {
						linkButtonWebControl.setSessionInfo(sessionInfo);
						linkButtonWebControl.setObjCode(objCode);
						linkButtonWebControl.setButton(false);
						strBuff.append("&nbsp;" + linkButtonWebControl.getLinkButtonWebControl() + "&nbsp;");	
					}
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}	
	
	/**
	 * Code-based twin of the array variant; element i of the array renders row i, so the array
	 * must cover every row.
	 */
	private static String getTableRowByCode(SessionInfo sessionInfo, String[][] valueList, String rowClass, String selectedObjCode, LinkButtonWebControl[] linkButtonWebControl) {
		StringBuffer strBuff = new StringBuffer();
		String code;
		strBuff.append("<tbody>");
		for(int i=0; i<valueList.length; i++) {
			code = valueList[i][valueList[i].length-1];
			strBuff.append("<tr class='" + rowClass);
			if(sessionInfo.isCurrentLinkDataEntry() && selectedObjCode.equalsIgnoreCase(code))
				strBuff.append(" info");
			strBuff.append("'>");
			for(int j=0; j<valueList[i].length; j++) {
				if(j < valueList[i].length-1) {
					strBuff.append("<td>");
					strBuff.append(valueList[i][j]);
					strBuff.append("</td>");					
				}
				else if(sessionInfo.isCurrentLinkDataEntry() && sessionInfo.isCurrentUserHasLink(sessionInfo.getCurrentLink().getCode())) {
					strBuff.append("<td class='text-center'>");
					String objCode = valueList[i][j];
					linkButtonWebControl[i].setSessionInfo(sessionInfo);
					linkButtonWebControl[i].setObjCode(objCode);
					linkButtonWebControl[i].setButton(false);
					strBuff.append("&nbsp;" + linkButtonWebControl[i].getLinkButtonWebControl() + "&nbsp;");	
					strBuff.append("</td>");
				}
			}
			strBuff.append("</tr>");
		}
		strBuff.append("</tbody>");
		return strBuff.toString();
	}	
	
	/**
	 * value is expected to be complete cell markup; it is wrapped in one footer row without
	 * escaping.
	 */
	private static String getTableFooter(String value) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<tfoot>");
		strBuff.append("	<tr>");
		strBuff.append(value);
		strBuff.append("	</tr>");
		strBuff.append("</tfoot>");	
		return strBuff.toString();
	}
	                                    	
	/**
	 * The status text appears only when the full record list is non-empty, reporting the page
	 * status and the total record count. First and Previous appear from page 2 on; Next and Last
	 * appear when there is more than one page and the current page is not the last. Example: page
	 * 3 of 5 calls displayPage with 1, 2, 4 and 5; page 1 of 1 shows no links. The script also
	 * defines the functions the pagination header's controls call.
	 */
	public static String getPaginationFooter(SessionInfo sessionInfo, DataTable pagination) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-6'>");
		strBuff.append("		<div aria-live='polite' role='status' class='dataTables_info'>");
		if(pagination.getRecordList().size() >= 1)
			strBuff.append("		Showing " + pagination.getPageStatus() + " | " + pagination.getRecordList().size() + " Records");
		strBuff.append("		</div>");
		strBuff.append("	</div>");
		strBuff.append("	<div class='col-sm-6'>");
		strBuff.append("		<div class='dataTables_paginate paging_simple_numbers'>");
		strBuff.append("			<ul class='pagination pagination-sm no-margin pull-right'>");
		// The download link needs both a stored file name and at least one row on the current
		// page; the file is served from the relative ./tmp/ folder.
		if(!StringUtil.isEmpty(pagination.getCsvFilename()) && pagination.getCurrentPageRecordList().size() >= 1)
			strBuff.append("			<li class='fa fa-paginate_button'><a href='./tmp/" + pagination.getCsvFilename() + "' target='_blank'><i class='fa fa-download'></i></a></li>");
		if(pagination.getCurrentPage() >= 2) {
			strBuff.append("			<li><a href='#' onclick=\"displayPage(1, '" + pagination.getSessionName() + "')\">&laquo;</a></li>"); // First
			strBuff.append("			<li><a href='#' onclick=\"displayPage(" + (pagination.getCurrentPage() - 1) + ", '" + pagination.getSessionName() + "')\">&#139;</a></li>"); // Previous
		}
		if(pagination.getTotalPage() > 1 && pagination.getCurrentPage() != pagination.getTotalPage()) {
			strBuff.append("			<li><a href='#' onclick=\"displayPage(" + (pagination.getCurrentPage() + 1) + ", '" + pagination.getSessionName() + "')\">&#155;</a></li>"); // Next
			strBuff.append("			<li><a href='#' onclick=\"displayPage(" + pagination.getTotalPage() + ", '" + pagination.getSessionName() + "')\">&raquo;</a></li>"); // Last
		}		
		strBuff.append("			</ul>");
		strBuff.append("		</div>");
		strBuff.append("	</div>");
		strBuff.append("</div>");	
		strBuff.append("<script>");
		// getPreviousLink() must not be null. When the previous request was the search link
		// itself, the search box is refocused and its value cleared and reassigned, which leaves
		// the caret after the existing text so typing can continue.
		if(sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(pagination.getSearchLinkCode())) {
			strBuff.append("document.getElementById('txtSearchValue').focus();");
			strBuff.append("var tmpVal = document.getElementById('txtSearchValue').value;");
			strBuff.append("document.getElementById('txtSearchValue').value = '';");
			strBuff.append("document.getElementById('txtSearchValue').value = tmpVal;");
		}
		strBuff.append("	function paginationresetSearchCriteria() {");
		strBuff.append("		document.getElementById('txtSearchValue').value= '';");
		strBuff.append("		document.getElementById('txtSearchValue').focus();");
		strBuff.append("	}");
		// Shows only the value control whose position matches the combo's selectedIndex and clears
		// and focuses it; the rest are hidden. This relies on option order matching the array the
		// header passed in.
		strBuff.append("	function paginationresetMultiSearchCriteria(searchCriteriaList) {");
		strBuff.append("		var selectedIndex = document.getElementById('cboSearchCriteria').selectedIndex;");
		strBuff.append("		for(i=0; i<searchCriteriaList.length; i++) {");
		strBuff.append("			if(i==selectedIndex) {");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).style.display = 'block';");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).value= '';");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).focus();");
		strBuff.append("			}");
		strBuff.append("			else {");
		strBuff.append("				document.getElementById('multiSearchValue' + searchCriteriaList[i]).style.display = 'none';");
		strBuff.append("			}");		
		strBuff.append("		}");
		strBuff.append("	}");
		// Any change in a search control reopens the DataTable's search link through openLink.
		strBuff.append("	function paginationSearchRecord() {");
		strBuff.append("		openLink('" + pagination.getSearchLinkCode() + "')");
		strBuff.append("	}");
		strBuff.append("</script>");
		return strBuff.toString();
	}
	
	/**
	 * Adds at most two controls, update before delete, so that is the order they appear in each
	 * action cell. A link is included only when the session has it and the user holds its code; an
	 * empty image source falls back to a default glyphicon class. With neither link available the
	 * list is empty.
	 */
	public static List<LinkButtonWebControl> getTableLinkButtonList(SessionInfo sessionInfo) {
		List<LinkButtonWebControl> linkButtonList = new ArrayList<LinkButtonWebControl>();
		LinkDTO updateLink = sessionInfo.getUpdateLink();
		LinkDTO deleteSubmitLink = sessionInfo.getDeleteSubmitLink();
		if(updateLink != null && sessionInfo.isCurrentUserHasLink(updateLink.getCode()))
			linkButtonList.add(new LinkButtonWebControl(sessionInfo, "", (StringUtil.isEmpty(updateLink.getImgSource()) ? "glyphicon glyphicon-pencil" : updateLink.getImgSource()), updateLink));
		if(deleteSubmitLink != null && sessionInfo.isCurrentUserHasLink(deleteSubmitLink.getCode()))
			linkButtonList.add(new LinkButtonWebControl(sessionInfo, "", (StringUtil.isEmpty(deleteSubmitLink.getImgSource()) ? "glyphicon glyphicon-remove" : deleteSubmitLink.getImgSource()), deleteSubmitLink));
		return linkButtonList;
	}

	public static String getCboSelected(int val1, int val2) {
		String result = "";
		if (val1 == val2)
			result = "selected";
		return result;
	}
	
	/**
	 * val1 must not be null since equalsIgnoreCase is called on it; a null val2 simply gives "".
	 */
	public static String getCboSelected(String val1, String val2) {
		if (val1.equalsIgnoreCase(val2))
			return "selected";
		else
			return "";
	}
	
	public static String getCboSelected(boolean val) {
		if (val)
			return "selected";
		else
			return "";
	}
	
	/**
	 * Attribute text for a checkbox, ready to splice into an input tag.
	 */
	public static String getChkSelected(boolean isSelected) {
		if (isSelected)
			return "checked = 'checked'";
		else
			return "";
	}
	
	public static String getActive(boolean val) {
		if (val)
			return "active";
		else
			return "";
	}
	
	/**
	 * Used for read-only display of a flag, choosing between two fixed glyph entities for true and
	 * false.
	 */
	public static String displayChk(boolean isSelected) {
		if (isSelected)
			return "<font>&#10004;</font>";
		else
			return "<font>&#10008;</font>";
	}
	
	/**
	 * name must not be null because its length is read; the result joins the prefix, the
	 * uppercased StringUtil.getLeft(name, 1) and StringUtil.getRight(name, name.length() - 1).
	 */
	public static String getControlName(String prefix, String name) {
		return prefix + StringUtil.getLeft(name, 1).toUpperCase()
				+ StringUtil.getRight(name, name.length() - 1);
	}
	
	/**
	 * Bare attribute word for radio buttons, unlike getChkSelected which emits a full name-value
	 * pair.
	 */
	public static String getRBSelected(boolean isSelected) {
		if(isSelected)
			return "checked";
		else
			return "";
	}
	
	/**
	 * Returns a CSS display value so a form element is visible only when the two values match
	 * ignoring case; val1 must not be null.
	 */
	public static String getFormElementDisplayStatus(String val1, String val2) {
		if (val1.equalsIgnoreCase(val2))
			return "block";
		else
			return "none";
	}
	
	/**
	 * Empty input becomes a non-breaking space so table cells keep their height; non-empty text is
	 * returned unescaped.
	 */
	public static String getHTMLDisplayText(String str) {
		if(StringUtil.isEmpty(str))
			return "&nbsp;";
		return str;
	}
	
	/**
	 * Zero counts as no selection and returns false, as do a null or empty list. Each element is
	 * searched for a public no-argument getId by its runtime class name, invoked, and its string
	 * form parsed as an int; the loop stops at the first match. Reflection failures are printed
	 * and the loop moves to the next element, but a non-numeric getId result throws
	 * NumberFormatException out of the method.
	 */
	public static boolean isValidSelection(int selectedValue, List<Object> selectionList) {
		boolean isValid = false;
		if (selectionList == null || selectionList.isEmpty() || selectedValue == 0) 
			return isValid;
		Iterator<Object> iterator = selectionList.iterator();
		Object obj;
	    while (iterator.hasNext()) {
	    	obj = iterator.next();	
	    	try {
	    		Class cls = Class.forName(obj.getClass().getName());	
			    Method method = cls.getMethod("getId", null);
			    int val = Integer.parseInt(method.invoke(obj, null).toString());
			    if(val == selectedValue) {
			    	isValid = true;
			    	break;
			    }
	    	} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
	    }	
		return isValid;
	}
	
	/**
	 * Removes "/SCRIPT" before "SCRIPT" so the slash goes with it; both matches are
	 * case-sensitive. Newlines then become br tags and single quotes become entities, so the
	 * result fits in the single-quoted value attributes built above. Example: "a'b" followed by a
	 * newline and "SCRIPTc" gives "a&#39;b<br>c". Null input throws NullPointerException.
	 */
	public static String encodeRegHTML(String str) {
		str = str.replaceAll("/SCRIPT", "");
		str = str.replaceAll("SCRIPT", "");
		str = str.replaceAll("\n", "<br>");
		str = str.replaceAll("'", "&#39;"); // escape single quotes as an HTML entity
		return str;
	}	
	
	/**
	 * Escapes the five HTML characters, "&" first; null gives "".
	 */
	public static String getHTMLStr(String str) {
		if(str == null)
			return "";
		// Example: <a href='x'> becomes &lt;a href=&#39;x&#39;&gt;, each replacement working on
		// the previous result.
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * Strips lowercase "/script" and "script", escapes each remaining character through cleanCh,
	 * then wraps the result in a pre tag with class standard whose brackets, slash and quotes use
	 * the same entities cleanCh produces, with a backslash entity before each quote. Null input
	 * throws.
	 */
	public static String encodeInnerHTML(String str) {
		str = str.replaceAll("/script", "");
		str = str.replaceAll("script", "");
		String cleanStr = "";
		for(int i=0; i<str.length(); i++)
			cleanStr += cleanCh(str.charAt(i));
		cleanStr = "&#60;pre class=&#92;&#34;standard&#92;&#34;&#62;" + cleanStr + "&#60;&#47;pre&#62;";
		return cleanStr;
	}	
	
	/**
	 * Line feeds become literal br tags and carriage returns are dropped, so CRLF text yields one
	 * break per line. Quotes gain a backslash entity before their own entity, and brackets,
	 * parentheses and slashes become entities; every other character passes through. Example:
	 * "a(b)" gives "a&#40;b&#41;".
	 */
	private static String cleanCh(Character ch) {
		String replacedCh = ch.toString();
		if(ch == '\n') 
			replacedCh = "<br>";		
		else if(ch == '\r') 
			replacedCh = "";
		else if(ch == '"') 
			replacedCh = "&#92;&#34;";
		else if(ch == '\'') 
			replacedCh = "&#92;&#39;";		
		else if(ch == '(') 
			replacedCh = "&#40;";
		else if(ch == ')') 
			replacedCh = "&#41;";	
		else if(ch == '/') 
			replacedCh = "&#47;";	
		else if(ch == '<') 
			replacedCh = "&#60;";
		else if(ch == '>') 
			replacedCh = "&#62;";	
		return replacedCh;
	}
	
	public static boolean isValidEmail(String emailAddress) {
		boolean isValid = false;
		Pattern pattern = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)*\\.[a-zA-Z]+");
		Matcher matcher = pattern.matcher(emailAddress);
		if (matcher.matches())
			isValid = true;
		return isValid;
	}
	
	public static String getFooter(String footer) {
		try {
			// If the local host lookup throws, the assignment never happens, so the footer keeps
			// its original text with neither timestamp nor address.
			footer = DateTimeUtil.getCurrentTimestamp() + "&nbsp;|&nbsp;" + InetAddress.getLocalHost().getHostAddress() + "&nbsp;|&nbsp;" + footer;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		// The footer text is not escaped before it is wrapped in the styling tags.
		footer = "<font size='1px'><i><b>" + footer + "</b></i></font>"; 
		return footer;
	}
	
	/**
	 * Same layout but with the caller's timestamp; remarks are appended after a plain " | "
	 * whenever non-empty, even if the host lookup failed and the prefix was skipped.
	 */
	public static String getFooter(String footer, String timestamp, String remarks) {
		try {
			footer = timestamp + "&nbsp;|&nbsp;" + InetAddress.getLocalHost().getHostAddress() + "&nbsp;|&nbsp;" + footer;
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		if(!StringUtil.isEmpty(remarks))
			footer += " | " + remarks;
		footer = "<font size='1px'><i><b>" + footer + "</b></i></font>"; 
		return footer;
	}
	
	/**
	 * Returns an empty string instead of throwing when the local host cannot be resolved.
	 */
	public static String getHostIPAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static boolean isLocal() {
		return false;
	}
	
	public static void main(String[] args) {
		System.out.println(WebUtil.isLocal());
	}
	
}
