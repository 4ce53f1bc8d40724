/*
 * Renders a date-time range field as an HTML string. The overload that takes arguments stores them
 * in the base-class state and in value, then calls the no-argument overload, which builds the
 * markup from that state. In data-entry mode the value goes into a read-only text input. Otherwise
 * it is shown as bold label text. A script that attaches a daterangepicker is appended in both
 * modes, with time selection in 30-minute steps, aimed at the id built from the prefix and name.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.StringUtil;

public class DateTimeRangePickerWebControl extends WebControlBase {

	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_DATETIME_RANGE_PICKER = "DATE TIME RANGE PICKER";
	
	private String value;

	// Constructor
	public DateTimeRangePickerWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_DATETIME_RANGE_PICKER);
		// Starting from an empty string means rendering before a value is set escapes to an empty
		// attribute instead of the concatenated text "null".
		this.value = "";
	}
	
	public String getPrefix() {
		// Joined to the name to form the input's id and name, so a name of "Start" gives
		// "txtStart", which the script selector also targets.
		return "txt";
	}
	
	public String getDateTimeRangePickerWebControl(SessionInfo sessionInfo, 
			String gridClass,
			String label, 
			String name, 
			String value
			) {
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setLabel(label);
		setName(name);
		// Stored raw; escaping happens only when the markup is built.
		this.value = value;
		
		return getDateTimeRangePickerWebControl();
	}
	
	public String getDateTimeRangePickerWebControl() {
		StringBuffer strBuff = new StringBuffer();
		strBuff.append("<div id='div" + getName() + "' class='" + getGridClass() + "'>");
		if (getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<div class = 'input-group has-warning'>");
			strBuff.append("\t<div class = 'input-group-addon'>");
			strBuff.append("\t\t<i class='fa fa-clock-o'></i>");
			strBuff.append("\t</div> ");
			strBuff.append("\t<input type = 'text' id = '" + getPrefix() + getName() + "' name = '" + getPrefix() + getName() + "' class = 'form-control pull-right' readonly value = '" + escapeHtml(value) + "' />");
			strBuff.append("</div> ");
			strBuff.append(getActionLabel());
		} else {
			strBuff.append(getActionLabel());
			strBuff.append("<label><b>");
			// When StringUtil.isEmpty reports the value empty, a non-breaking space is written so
			// the label is never left empty.
			strBuff.append(StringUtil.isEmpty(value) ? "&nbsp;" : escapeHtml(value));
			strBuff.append("</b></label>");
		}
		
		strBuff.append("</div>");

		strBuff.append("<script type='text/javascript'>");
		strBuff.append("    $(\"#" + getPrefix() + getName() + "\").daterangepicker({");
		strBuff.append("    timePicker: true,");
		strBuff.append("    timePickerIncrement: 30,");
		strBuff.append("    format: 'MM/DD/YYYY hh:mm A',");
		strBuff.append("    });");
		strBuff.append("</script> ");
		return strBuff.toString();
	}

	/**
	 * Replaces the five HTML-special characters, quotes included, because values sit inside
	 * single-quoted attributes; "a'b" becomes "a&#39;b". Null returns null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
