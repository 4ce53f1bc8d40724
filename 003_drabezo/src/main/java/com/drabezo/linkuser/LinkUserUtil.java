/*
 * Static helpers that filter, deduplicate and relink lists of LinkUserDTO records, and that build
 * HTML for a user admin screen. The list helpers are linear scans that match codes or purposes
 * ignoring case, and getLinkUserByLinkCodePurpose chains two of them. getDataStr builds a grid of
 * links by purpose. Its cells come from getLinkUserAccessToggleStr, which calls the same list
 * helpers on the user's own link list, and the grid ends with a script that posts changes back.
 * getDataTableStr and its private helper fill one DataTable page with user rows.
 */
package com.drabezo.linkuser;

import com.drabezo.DataTable;
import com.drabezo.SessionInfo;
import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.link.LinkUtil;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.util.WebUtil;
import com.drabezo.webcontrol.DataTableWebControl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinkUserUtil implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the first record seen for each link code and drops later ones. Each candidate is
	 * checked against the output built so far, so the cost grows with the square of the list size.
	 * Example: links A, B, A in that order give A, B.
	 */
	public static List<DTOBase> getLinkUserListUniqueLink(List<DTOBase> zLinkUserList) {
		List<DTOBase> lRtnList = new ArrayList<DTOBase>();
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			LinkUserDTO lLinkUser = (LinkUserDTO) lObj;
			List<DTOBase> lLinkUserList = getLinkUserListByLinkCode(lRtnList, lLinkUser.getLink().getCode());
			if (lLinkUserList.size() == 0) {
				lRtnList.add(lLinkUser);
			}
		}
		return lRtnList;
	}

	/**
	 * Changes the records in place. Each record's link is replaced by the object
	 * DTOUtil.getObjByCode finds in zLinkList under the same code, so zLinkList must hold every
	 * link the records refer to.
	 */
	public static void setLinkUserList(List<DTOBase> zLinkUserList, List<DTOBase> zLinkList) {
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			LinkUserDTO lLinkUser = (LinkUserDTO) lObj;
			lLinkUser.setLink((LinkDTO) DTOUtil.getObjByCode(zLinkList, lLinkUser.getLink().getCode()));
		}
	}

	/**
	 * Collects one entry per link code in first-seen order. The duplicate test looks up the code
	 * in the result being built before that record's inner link object is added.
	 */
	public static List<DTOBase> getLinkList(List<DTOBase> zLinkUserList) {
		List<DTOBase> lRtnList = new ArrayList<DTOBase>();
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			LinkUserDTO lLinkUser = (LinkUserDTO) lObj;
			if (DTOUtil.getObjByCode(lRtnList, lLinkUser.getLink().getCode()) == null) {
				lRtnList.add(lLinkUser.getLink().getLink());
			}
		}
		return lRtnList;
	}

	/**
	 * Returns every record whose link code equals zLinkCode ignoring case. A null zLinkCode
	 * matches nothing, and an empty input gives an empty list.
	 */
	public static List<DTOBase> getLinkUserListByLinkCode(List<DTOBase> zLinkUserList, String zLinkCode) {
		List<DTOBase> lRtnList = new ArrayList<DTOBase>();
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			LinkUserDTO lLinkUser = (LinkUserDTO) lObj;
			if (lLinkUser.getLink().getCode().equalsIgnoreCase(zLinkCode))
				lRtnList.add(lLinkUser);
		}
		return lRtnList;
	}

	/**
	 * Same scan as getLinkUserListByLinkCode, but matched on the user's code.
	 */
	public static List<DTOBase> getLinkUserListByUserCode(List<DTOBase> zLinkUserList, String zUserCode) {
		List<DTOBase> lRtnList = new ArrayList<DTOBase>();
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			LinkUserDTO lLinkUser = (LinkUserDTO) lObj;
			if (lLinkUser.getUser().getCode().equalsIgnoreCase(zUserCode))
				lRtnList.add(lLinkUser);
		}
		return lRtnList;
	}

	/**
	 * Returns the first record whose purpose matches ignoring case, or null when none does or the
	 * list is empty. When several records match, input order decides which one is returned.
	 */
	public static LinkUserDTO getLinkUserByPurpose(List<DTOBase> zLinkUserList, String zPurpose) {
		LinkUserDTO lRtnLinkUser;
		for (Iterator iterator = zLinkUserList.iterator(); iterator.hasNext();) {
			DTOBase lObj = (DTOBase) iterator.next();
			lRtnLinkUser = (LinkUserDTO) lObj;
			if (lRtnLinkUser.getPurpose().equalsIgnoreCase(zPurpose))
				return lRtnLinkUser;
		}
		return null;
	}

	/**
	 * The list is narrowed by link first, so the purpose test only sees records for that link, and
	 * a matching purpose under another link is not returned.
	 */
	public static LinkUserDTO getLinkUserByLinkCodePurpose(List<DTOBase> zLinkUserList, String zLinkCode, String zPurpose) {
		List<DTOBase> lLinkUserListByLinkCode  = getLinkUserListByLinkCode(zLinkUserList, zLinkCode);
		return  getLinkUserByPurpose(lLinkUserListByLinkCode, zPurpose);
	}
	
	public static String getDataTableStr(SessionInfo zSessionInfo, DataTable zDataTable) {
		DataTableWebControl lDataTableWebControl = new DataTableWebControl(zSessionInfo, zDataTable);
		StringBuffer lRtnStrBuff = new StringBuffer();
		lRtnStrBuff.append(lDataTableWebControl.getDataTableHeader(zSessionInfo, zDataTable));
		// The header is appended before the record array is replaced, and getDataTable then
		// renders whatever array the table holds at that point.
		zDataTable.setDataTableRecordArr(getDataTableCurrentPageRecordArr(zSessionInfo, zDataTable));
		lRtnStrBuff.append(lDataTableWebControl.getDataTable(true, false));
		return lRtnStrBuff.toString();
	}

	private static String[][] getDataTableCurrentPageRecordArr(SessionInfo zSessionInfo, DataTable zDataTable) {
		// The current-page list must be set before its size is used for the array. The array width
		// follows the column count, and the loop writes columns 0 to 6, so the table needs at
		// least seven columns.
		zDataTable.setCurrentPageRecordList();
		String[][] lRtnArr = new String[zDataTable.getRecordListCurrentPage().size()][zDataTable.getColumnNameArr().length];
		for (int i = 0; i < zDataTable.getRecordListCurrentPage().size(); i++) {
			UserDTO lUser = (UserDTO) zDataTable.getRecordListCurrentPage().get(i);
			lRtnArr[i][0] = lUser.getCode();
			// Name parts go through WebUtil.getHTMLStr, while the code and the user name are
			// written as they are.
			lRtnArr[i][1] = WebUtil.getHTMLStr(lUser.getLastName());
			lRtnArr[i][2] = WebUtil.getHTMLStr(lUser.getFirstName());
			lRtnArr[i][3] = WebUtil.getHTMLStr(lUser.getMiddleName());
			lRtnArr[i][4] = lUser.getUserName();
			// This column shows a fixed mask instead of any value taken from the user.
			lRtnArr[i][5] = "********";
			// The last column holds the row's action buttons, keyed by the user code.
			lRtnArr[i][6] = zDataTable.getRecordButtonStr(zSessionInfo, lUser.getCode());
		}
		return lRtnArr;
	}
	
	/**
	 * Builds a heading with the user's name, then a table whose rows are the links
	 * LinkUtil.getLinkListUser picks from the session's list, then a script that handles clicks.
	 * Each row gets one cell per header column: the label, NON-AUD, then one per PURPOSE_ARR
	 * entry. Example: with three purposes, each row has five cells.
	 */
	public static String getDataStr(SessionInfo zSessionInfo, DataTable zDataTable, String zAction, UserDTO zUser) {
		StringBuffer lStrBuff = new StringBuffer();
		lStrBuff.append("<div class='col-sm-12'>"
				+ "<h4>User: "+ zUser.getName(false, false, false)+"</h4>"
				+ "</div>");
		lStrBuff.append("<div class='col-sm-12'>");
		lStrBuff.append("	<div class='table-responsive'>");
		lStrBuff.append("		<table class='table table-bordered table-striped'>");
		lStrBuff.append("			<thead>");
		lStrBuff.append("    			<tr>");
		lStrBuff.append("       			<th></th>");
		lStrBuff.append("       			<th style='text-align:center'>NON-AUD</th>");
		for (int i = 0; i < LinkDTO.PURPOSE_ARR.length; i++) {
			lStrBuff.append("       			<th style='text-align:center'>" + LinkDTO.PURPOSE_ARR[i] + "</th>");
		}
		lStrBuff.append("    			</tr>");
		lStrBuff.append("   			</thead>");
		lStrBuff.append("    		<tbody>");
		List<DTOBase> lLinkDTOList = LinkUtil.getLinkListUser(zSessionInfo.getLinkList());
		for (Iterator iterator = lLinkDTOList.iterator(); iterator.hasNext();) {
			LinkDTO llLinkDTO = (LinkDTO) iterator.next();
			lStrBuff.append("			<tr>");
			lStrBuff.append("				<td>" + llLinkDTO.getLabel() + "</td>");
			// A link whose purposes string is exactly NON-AUD gets its toggle in the NON-AUD
			// column and N/A under each purpose. Any other link gets N/A under NON-AUD and a
			// toggle only for the purposes StringUtil.isStrExistInStrArr finds in its purposes
			// string.
			if(llLinkDTO.getPurposes().equalsIgnoreCase("NON-AUD")) {
				lStrBuff.append("			<td align='center'>" + getLinkUserAccessToggleStr(zAction, zUser, llLinkDTO, "NON-AUD") + "</td>");
				for (int i = 0; i < LinkDTO.PURPOSE_ARR.length; i++) {
					lStrBuff.append("		<td align='center'><h4>N/A</h4></td>");
				}
			}else {
				lStrBuff.append("			<td align='center'><h4>N/A</h4></td>");
				for (int i = 0; i < LinkDTO.PURPOSE_ARR.length; i++) {
					lStrBuff.append("		<td align='center'>");
					if(StringUtil.isStrExistInStrArr(llLinkDTO.getPurposes(), LinkDTO.PURPOSE_ARR[i])) {
						lStrBuff.append(getLinkUserAccessToggleStr(zAction, zUser, llLinkDTO, LinkDTO.PURPOSE_ARR[i]));
					}else {
						lStrBuff.append("		<h4>N/A</h4>");
					}
					lStrBuff.append("		</td>");
				}
			}
			lStrBuff.append("			</tr>");
		}
		lStrBuff.append("			</tbody>");
		lStrBuff.append("		</table>");
		lStrBuff.append("	</div>");
		lStrBuff.append("</div>");
		// updateUserLink posts UPDATE_LINK with the link code and purpose to AjaxController,
		// tagged with the current link's code. It then redraws the element carrying the data
		// table's id from the PAGE_CONTENT field of the JSON reply. The spinner is hidden only in
		// the success handler.
		lStrBuff.append("<script>");
		lStrBuff.append("function updateUserLink(linkCode, purpose) {");
		lStrBuff.append("	$('#divSKSpinner').show();");
		lStrBuff.append("	$.ajax({");
		lStrBuff.append("		url: 'AjaxController?txtSelectedLink=" + zSessionInfo.getCurrentLink().getCode() + "',");
		lStrBuff.append("		data: {");
		lStrBuff.append("			txtAction: 'UPDATE_LINK',");
		lStrBuff.append("			txtLinkCode: linkCode,");
		lStrBuff.append("			txtPurpose: purpose");
		lStrBuff.append("		},");
		lStrBuff.append("		method: 'POST',");
		lStrBuff.append("		dataType: 'JSON',");
		lStrBuff.append("		success: function(response) {");
		lStrBuff.append("			displayPage('" + zDataTable.getId() + "', response." + "PAGE_CONTENT" + ");");
		lStrBuff.append("			$('#divSKSpinner').hide();");
		lStrBuff.append("		}");
		lStrBuff.append("	});");
		lStrBuff.append("}");
		lStrBuff.append("</script>");
		return lStrBuff.toString();
	}

	/**
	 * Renders one access icon. Access counts as granted when the user's records for this link
	 * include one with this purpose. In ACTION_UPDATE_VIEW or UPDATE_LINK mode the icon is a
	 * clickable empty or checked square that calls updateUserLink. Any other action gives a static
	 * cross or check.
	 */
	private static String getLinkUserAccessToggleStr(String zAction, UserDTO zUser, LinkDTO zLinkDTO, String zPurpose) {
		StringBuffer lStrBuff = new StringBuffer();
		String lClassStr = "";
		List<DTOBase> llLinkUserListByLinkCode = getLinkUserListByLinkCode(zUser.getLinkUserList(), zLinkDTO.getCode());
		if (zAction.equalsIgnoreCase("ACTION_UPDATE_VIEW")|| zAction.equalsIgnoreCase("UPDATE_LINK")) {
			if (getLinkUserByPurpose(llLinkUserListByLinkCode, zPurpose) == null) {
				lClassStr = "'fa-regular fa-square fa-2x'";
			} else {
				lClassStr = "'fa-regular fa-square-check fa-2x'";
			}
			// lClassStr already holds the quotes around the class value, so these attributes are
			// appended after it inside the same tag.
			lClassStr += " style='cursor: pointer' onclick=\"updateUserLink('" + zLinkDTO.getCode() + "','" + zPurpose + "')\"";
		} else {
			if (getLinkUserByPurpose(llLinkUserListByLinkCode, zPurpose) == null) {
				lClassStr = "'fa-solid fa-x fa-2x'";
			} else {
				lClassStr = "'fa-solid fa-check fa-2x'";
			}
		}
		lStrBuff.append("<i class=" + lClassStr + " ></i>");
		return lStrBuff.toString();
	}

	/**
	 * Only sets matching users visible and never hides any. A user matches when the search text
	 * appears, ignoring case, in the last, first or middle name.
	 */
	public static void searchLinkUserByName(DataTable zDataTable, String zSearchValue) {
		for (Iterator iterator = zDataTable.getRecordList().iterator(); iterator.hasNext();) {
			DTOBase dto = (DTOBase) iterator.next();
			UserDTO lUser = (UserDTO) dto;
			if (lUser.getLastName().toLowerCase().contains(zSearchValue.toLowerCase())
					|| lUser.getFirstName().toLowerCase().contains(zSearchValue.toLowerCase())
					|| lUser.getMiddleName().toLowerCase().contains(zSearchValue.toLowerCase())) {
				lUser.setVisible(true);
			}

		}
	}

}
