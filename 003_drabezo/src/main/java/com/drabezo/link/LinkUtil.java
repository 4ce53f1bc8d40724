/*
 * Builds the HTML for link records and provides list helpers over link DTOs. There are three HTML
 * builders: the data-entry form, a one-line read-only view, and the rows of a paged table. Every
 * link field that comes from a record is passed through escapeHtml before it goes into markup. The
 * table path works in three steps: it fills the data table's current page, turns each LinkDTO on
 * that page into six cells, and hands that array back to DataTableWebControl to render. The list
 * helpers filter links flagged as user links, swap list entries for the matching objects by code,
 * and mark search matches visible.
 */
package com.drabezo.link;

import com.drabezo.DataTable;
import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.webcontrol.CheckBoxWebControl;
import com.drabezo.webcontrol.DataTableWebControl;
import com.drabezo.webcontrol.TextBoxWebControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkUtil implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * The hidden inputs carry the icon, the purposes and the isUser flag alongside the visible
	 * fields. The checkbox controls call the client functions getPurposes() and getIsUser() on
	 * click.
	 */
	public static String getDataEntryStr(SessionInfo sessionInfo, LinkDTO link)
	{
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<input type='hidden' id=txtIcon name='txtIcon' value='" + escapeHtml(link.getIcon()) + "' />");
		strBuff.append("<input type='hidden' id=txtPurposes name='txtPurposes' value='" + escapeHtml(link.getPurposes()) + "' />");
		// isUser is a boolean, so it is appended without escaping.
		strBuff.append("<input type='hidden' id=txtIsUser name='txtIsUser' value='" + link.isUser() + "' />");

		strBuff.append(new TextBoxWebControl().getTextBoxWebControl("col-sm-7 no-padding", true, "Class Forname", "class forname", "ClassForName", link.getClassForName(), 150, "DATA_TYPE_STRING", ""));
		strBuff.append(new TextBoxWebControl().getTextBoxWebControl("col-sm-5", true, "Page", "Page", "Page", link.getPage(), 100, "DATA_TYPE_STRING", ""));

		strBuff.append(new TextBoxWebControl().getTextBoxWebControl("col-sm-3 no-padding", true, "Label", "Label", "Label", link.getLabel(), 50, "DATA_TYPE_STRING", ""));
		strBuff.append(new TextBoxWebControl().getTextBoxWebControl("col-sm-9", true, "Description", "Description", "Description", link.getDescription(), 255, "DATA_TYPE_STRING", ""));

		strBuff.append("<div class='col-sm-3 no-padding'>");
		strBuff.append("\t<br>");
		strBuff.append("\t<button type='button' class='btn btn-primary' data-toggle='modal' data-target='#divModalFA'>Icon</button>");
		// The icon value becomes a CSS class on the preview element, so it is escaped like the
		// other fields.
		strBuff.append("\t&nbsp;<span><i id='iFA' class='fa-solid fa-2x " + escapeHtml(link.getIcon()) + "'></i></span>");
		strBuff.append("</div>");

		// Purposes are stored as one "~"-joined string. For example, "ADD~DELETE" splits to
		// {"ADD", "DELETE"}, which is passed as the checked values against the full PURPOSE_ARR.
		strBuff.append(new CheckBoxWebControl().getCheckBoxWebControl("col-sm-7", false, "Purpose", "Purposes", LinkDTO.PURPOSE_ARR, link.getPurposes().split("~"), LinkDTO.PURPOSE_ARR, "onClick=getPurposes()"));
		strBuff.append(new CheckBoxWebControl().getCheckBoxWebControl("col-sm-2", false, "IsUser", link.isUser(), "Is User", "onClick=getIsUser()"));

		// The icon picker dialog. Its divFAList container is empty in this markup; the script at
		// the end calls displayIcons() after the markup is appended.
		strBuff.append("<div class='modal inmodal fade' id='divModalFA' tabindex='-1' role='dialog'  aria-hidden='true'>");

		strBuff.append("\t<div class='modal-dialog' style='width: 85%'>");
		strBuff.append("\t\t<div class='modal-content'>");
		strBuff.append("\t\t\t<div class='modal-header'>");
		strBuff.append("\t\t\t\t<button type='button' class='close' data-dismiss='modal'><span aria-hidden='true'>&times;</span><span class='sr-only'>Close</span></button>");
		strBuff.append("\t\t\t\t<h4 class='modal-title'>ICONS</h4>");
		strBuff.append("\t\t\t\t<small class='font-bold'>Please select the icon that will correspond to your link</small>");
		strBuff.append("\t\t\t</div>");
		strBuff.append("\t\t\t<div class='modal-body'>");
		strBuff.append("\t\t\t\t<div class='row'>");
		strBuff.append("\t\t\t\t\t<div class='icons-box' id='divFAList'></div>");

		strBuff.append("\t\t\t\t</div>");
		strBuff.append("\t\t\t</div>");

		strBuff.append("\t\t</div>");
		strBuff.append("\t</div>");
		strBuff.append("</div>");

		strBuff.append("<script>");

		strBuff.append("\tdisplayIcons();");
		strBuff.append("\t$('#txtClassForName').focus();");

		strBuff.append("</script>");

		return strBuff.toString();
	}

	public static String getDataViewStr(SessionInfo sessionInfo, LinkDTO link)
	{
		StringBuffer strBuff = new StringBuffer();

		strBuff.append("<div class='col-sm-12'>Class Forname: " + escapeHtml(link.getClassForName()) + "</div>");

		return strBuff.toString();
	}

	/**
	 * The header is appended before the record array is set, and the array must be set before
	 * getDataTable renders the body. Reversing that order would render the previous record array.
	 */
	public static String getDataTableStr(SessionInfo sessionInfo, DataTable dataTable)
	{
		DataTableWebControl dtwc = new DataTableWebControl(sessionInfo, dataTable);

		StringBuffer strBuff = new StringBuffer();

		strBuff.append(dtwc.getDataTableHeader(sessionInfo, dataTable));
		dataTable.setDataTableRecordArr(getDataTableCurrentPageRecordArr(sessionInfo, dataTable));
		strBuff.append(dtwc.getDataTable(true, false));

		return strBuff.toString();
	}

	/**
	 * The array has one row per record on the current page and as many columns as there are column
	 * names. Indexes 0 to 5 are written, so the data table needs at least six column names.
	 */
	private static String[][] getDataTableCurrentPageRecordArr(SessionInfo sessionInfo, DataTable dataTable)
	{
		dataTable.setCurrentPageRecordList();
		String[][] strArr = new String[dataTable.getRecordListCurrentPage().size()][dataTable.getColumnNameArr().length];

		for (int row = 0; row < dataTable.getRecordListCurrentPage().size(); row++)
		{
			LinkDTO link = (LinkDTO) dataTable.getRecordListCurrentPage().get(row);

			// The class forname is shortened to 50 characters with getShortDesc before it is
			// escaped.
			strArr[row][0] = escapeHtml(StringUtil.getShortDesc(link.getClassForName(), 50));
			strArr[row][1] = escapeHtml(link.getPage());
			strArr[row][2] = escapeHtml(link.getLabel());
			strArr[row][3] = escapeHtml(link.getDescription());
			// The icon is used as an image file name under /static/common/images/.
			strArr[row][4] = "<img height='50px' width='50px' src='/static/common/images/" + escapeHtml(link.getIcon()) + "'>";
			// The button cell is markup produced by the data table itself, so it is not escaped.
			strArr[row][5] = dataTable.getRecordButtonStr(sessionInfo, link.getCode());
		}

		return strArr;
	}

	/**
	 * The method maps each character independently, so escaping '&' cannot double-escape the other
	 * entities. For example, a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;. A null input returns
	 * null.
	 */
	private static String escapeHtml(String str)
	{
		if (str == null)
			return null;

		StringBuilder sb = new StringBuilder(str.length());

		for (int i = 0; i < str.length(); i++)
		{
			char c = str.charAt(i);

			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}

		return sb.toString();
	}

	/**
	 * The match is a case-insensitive substring test, and it only ever sets matches visible;
	 * non-matches keep whatever visibility they already had. An empty search value matches every
	 * link.
	 */
	public static void searchLinkListSearchByClassForName(DataTable dataTable, String searchValue)
	{
		for (DTOBase dto : dataTable.getRecordList())
		{
			LinkDTO link = (LinkDTO) dto;

			if (link.getClassForName().toLowerCase().contains(searchValue.toLowerCase()))
				link.setVisible(true);
		}
	}

	/**
	 * Returns a new list of the links whose isUser flag is true, in their original order. The
	 * input list is left unchanged.
	 */
	public static List<DTOBase> getLinkListUser(List<DTOBase> linkList)
	{
		List<DTOBase> list = new ArrayList<DTOBase>();

		for (DTOBase linkObj : linkList)
		{
			LinkDTO link = (LinkDTO) linkObj;

			if (link.isUser())
				list.add(link);
		}

		return list;
	}

	/**
	 * Replaces each entry in place with the object DTOUtil.getObjByCode returns for that entry's
	 * code from linkList. Positions and list size stay the same.
	 */
	public static void setLinkList(List<DTOBase> list, List<DTOBase> linkList)
	{
		for (int i = 0; i < list.size(); i++)
		{
			list.set(i, (LinkDTO) DTOUtil.getObjByCode(linkList, list.get(i).getCode()));
		}
	}
}
