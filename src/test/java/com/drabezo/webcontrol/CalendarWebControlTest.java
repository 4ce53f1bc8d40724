/*
 * Checks the HTML month table of CalendarWebControl by counting rows and day cells, and checks the
 * script CalendarUtil builds to write notes into the day cells. It also checks the month names
 * returned by DateTimeUtil.getMonthList. Day cells are found by ids of the form div followed by
 * MMddyyyy.
 */
package com.drabezo.webcontrol;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.drabezo.util.CalendarUtil;
import com.drabezo.util.DateTimeUtil;

class CalendarWebControlTest {

	private static Date date(String str) {
		// Dates are given as MM/dd/yyyy strings to keep each case readable.
		return DateTimeUtil.getStrToDateTime(str, "MM/dd/yyyy");
	}

	private static int count(String html, String part) {
		// The -1 limit keeps trailing empty pieces, so the piece count minus one is the number of
		// matches; "a<tr>b<tr>" splits into 3 pieces, giving 2.
		return html.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void monthTableHasACellForEachDayAndNotesGoIntoThem() {
		// February 2026 starts on a Sunday and fills exactly four weeks; five week rows are drawn.
		String february = new CalendarWebControl().getCalendar(date("02/10/2026"));
		assertTrue(february.startsWith("<div class='col-sm-12 no-padding text-center' style='font-weight: 800'>February 2026</div>"), february);
		// One header row plus the week rows: 1 + 5 = 6 tr tags for February.
		assertEquals(1 + 5, count(february, "<tr>"));
		// Each day cell has an id starting with div02, so 28 matches means one cell for each day
		// of February 2026.
		assertEquals(28, count(february, "id='div02"));
		assertTrue(february.contains("<tr><td bgcolor='#f7eceb'><div class='col-sm-3'><span style='color:black; font-weight: bold'>1</span></div>	<div class='col-sm-9'></div>	<div class='col-sm-12' id='div02012026'></div>"), february);

		// August 2026 starts on a Saturday: 6 blank cells and 31 days take six week rows.
		String august = new CalendarWebControl().getCalendar(date("08/01/2026"));
		assertEquals(1 + 6, count(august, "<tr>"));
		assertEquals(31, count(august, "id='div08"));
		assertTrue(august.contains("<tr><td bgcolor='#f7eceb'>	</td><td>	</td><td>	</td><td>	</td><td>	</td><td>	</td><td><div class='col-sm-3'>"), august);

		// The last days of December keep their own year in the heading.
		String december = new CalendarWebControl().getCalendar(date("12/29/2025"));
		assertTrue(december.contains(">December 2025</div>"), december);
		assertTrue(december.contains("id='div12292025'"), december);
		// The notes are escaped for HTML, so the apostrophe becomes &#39; and the angle brackets
		// become &lt; and &gt; before they go into the jQuery html calls.
		assertEquals("<script>$('#div12292025').html('Exam');$('#div12312025').html('Holiday&#39;s &lt;end&gt;');</script>",
				new CalendarUtil().setCalendarNoteByDate(new String[] { "12292025", "12312025" }, new String[] { "Exam", "Holiday's <end>" }));
		// Month indexes start at 0, so 9 to 11 gives October to December.
		assertEquals("[October, November, December]", Arrays.toString(DateTimeUtil.getMonthList(9, 11, 1)));
	}
}
