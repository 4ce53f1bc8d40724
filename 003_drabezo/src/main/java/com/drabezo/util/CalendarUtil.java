/*
 * Builds a script block that writes notes into calendar day cells.
 */
package com.drabezo.util;

import java.io.Serializable;

public class CalendarUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * dateArr and noteArr are parallel, so noteArr needs at least as many items as dateArr. For
	 * the date "X" the output holds $('#divX').html('...'); and empty arrays give
	 * "<script></script>". Backslashes are doubled so that they survive inside the single-quoted
	 * script string.
	 */
	public String setCalendarNoteByDate(String[] dateArr, String[] noteArr) {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<script>");
		for (int i = 0; i < dateArr.length; i++) {
			strBuff.append("$('#div")
			.append(dateArr[i])
			.append("').html('")
			.append(WebUtil.getHTMLStr(noteArr[i]).replace("\\", "\\\\"))
			.append("');");
		}
		strBuff.append("</script>");
		
		return strBuff.toString();
	}
	
}
