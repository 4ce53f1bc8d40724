/*
 * Builds HTML fragments that wrap page content in Bootstrap-style rows and add action buttons
 * chosen by the session's link purpose. Each button's onClick calls a JavaScript function named by
 * a verb plus the current link's code, so for code USR the page must define saveUSR, updateUSR,
 * deleteUSR, listUSR or addViewUSR as used. Purpose names are compared ignoring case.
 */
package com.drabezo.util;

import com.drabezo.SessionInfo;

public class PageUtil {
	public static String getDataEntryPage(SessionInfo sessionInfo, String content) {

		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append(content);
		strBuff.append("</div>");

		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-12 no-padding text-center'><br>");
		// ADD gives two save buttons, saveCODE(false) to stay and saveCODE(true) to close; UPDATE
		// gives updateCODE(); any other purpose gets only the Close button.
		if (sessionInfo.getLinkPurpose().equalsIgnoreCase("ADD")) {
			strBuff.append("		<button type='button' class='btn btn-outline btn-primary' onClick='save"
					+ sessionInfo.getCurrentLink().getCode() + "(false)'>"//save & stay
					+ "<i class='fa fa-save'></i>&nbsp;" + "Save" + "</button>");
			strBuff.append("		<button type='button' class='btn btn-outline btn-primary' onClick='save"
					+ sessionInfo.getCurrentLink().getCode() + "(true)'>"//save & close
				+ "<i class='fa fa-save'>&nbsp;<i class='fa fa-window-close'></i></i>&nbsp;" + "Save and Close" + "</button>");
		} else if (sessionInfo.getLinkPurpose().equalsIgnoreCase("UPDATE")) {
			strBuff.append("		<button type='button' class='btn btn-outline btn-primary' onClick='update"
					+ sessionInfo.getCurrentLink().getCode() + "()'>"
					+ "<i class='fa fa-edit'></i>&nbsp;" + "Update" + "</button>");
		}
		// Close is added for every purpose and returns to the list through listCODE().
		strBuff.append("		<button type='button' class='btn btn-outline btn-primary' onClick='list"
				+ sessionInfo.getCurrentLink().getCode() + "()'>"
				+ "<i class='fa fa-window-close'></i>&nbsp;" + "Close" + "</button>");
		strBuff.append("	</div>");
		strBuff.append("</div>");

		return strBuff.toString();
	}

	public static String getDataViewPage(SessionInfo sessionInfo, String content) {

		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div class='row'>");
		strBuff.append(content);
		strBuff.append("</div>");

		strBuff.append("<div class='row'>");
		strBuff.append("	<div class='col-sm-12 no-padding text-center'><br>");
		// Only DELETE adds Confirm Delete; other purposes show the content with just Close.
		if (sessionInfo.getLinkPurpose().equalsIgnoreCase("DELETE")) {
			strBuff.append("	<button type='button' class='btn btn-outline btn-primary' onClick='delete"
					+ sessionInfo.getCurrentLink().getCode() + "()'>"
					+ "<i class='fa fa-trash'></i>&nbsp;" + "Confirm Delete" + "</button>");
		}
		strBuff.append("		<button type='button' class='btn btn-outline btn-primary' onClick='list"
				+ sessionInfo.getCurrentLink().getCode() + "()'>"
				+ "<i class='fa fa-window-close'></i>&nbsp;" + "Close" + "</button>");
		strBuff.append("	</div>");
		strBuff.append("</div>");

		return strBuff.toString();
	}

	public static String getDataTablePage(SessionInfo sessionInfo, String content) {

		StringBuffer strBuff = new StringBuffer();

		// Empty content is replaced by a no-records notice; non-empty content is returned as
		// given, without the row wrapper the other two methods add.
		if (StringUtil.isEmpty(content)) { //if list is empty
			strBuff.append("<div class='col-sm-12 text-center no-padding'>");
			strBuff.append("	<i class='fa fa-exclamation-triangle fa-4x'>" + "&nbsp;&nbsp;" + "No Record Yet To Display" + "&nbsp;&nbsp;" + "</i>");

			//check if user is allowed to add data
			if(sessionInfo.isCurrentUserInCurrentLinkHasPurpose("ADD")) {
				strBuff.append("<br><br><button class='btn btn-primary btn-lg' type='button' onclick='addView" 
						+ sessionInfo.getCurrentLink().getCode() + "()'><i class='fa fa-plus-square'></i>&nbsp;" 
						+ "Add New Record" + "</button>");
			}
			strBuff.append("</div>");
		} else {
			strBuff.append(content);
		}
		return strBuff.toString();
	}
}
