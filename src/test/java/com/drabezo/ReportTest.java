/*
 * Exercises Report: its description for each date type and date group, the month-end list between
 * two dates, and the combined date-time string. It also checks how rows are laid out across
 * side-by-side tables or page-broken pages. The private helpers build numbered rows and count or
 * extract what the HTML prints.
 */
package com.drabezo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.drabezo.util.DateTimeUtil;

class ReportTest {

	private static Date date(String str) {
		// Parses with the pattern MM/dd/yyyy HH:mm, so time-only values below carry 01/01/1970 as
		// their date part.
		return DateTimeUtil.getStrToDateTime(str, "MM/dd/yyyy HH:mm");
	}

	private static String[][] rows(int count) {
		String[][] rows = new String[count][2];
		for (int i = 0; i < count; i++) {
			// Row i holds "r" + i and "v" + i, so a printed first cell names the index of its row.
			rows[i] = new String[] { "r" + i, "v" + i };
		}
		return rows;
	}

	/** The first cell of each row, in the order printed. */
	private static List<String> printedRows(String html) {
		List<String> printed = new ArrayList<String>();
		// Matches only first cells, which the assertions expect as "rN" followed by a tab inside a
		// td.
		Matcher m = Pattern.compile("<td>(r\\d+)\\t</td>").matcher(html);
		while (m.find()) {
			printed.add(m.group(1));
		}
		return printed;
	}

	private static int count(String html, String part) {
		// The -1 limit keeps trailing empty pieces, so a match at the very end still counts:
		// "a|b|" split on "|" gives three pieces, so the count is two.
		return html.split(Pattern.quote(part), -1).length - 1;
	}

	@Test
	void dateDescriptionsFollowTheDateTypeAndTheDateGroup() {
		Report rpt = new Report();
		rpt.setDateFrom(date("01/15/2024 00:00"));
		rpt.setDateTo(date("03/10/2024 00:00"));
		// Each pair holds a date type and the description expected for 01/15/2024 to 03/10/2024;
		// the type doubles as the failure message.
		String[][] byType = { { Report.REPORT_DATE_TYPE_AS_OF, "As of March 10, 2024" },
				{ Report.REPORT_DATE_TYPE_SPECIFIC, "For the Date March 10, 2024" },
				{ Report.REPORT_DATE_TYPE_MONTH_YEAR, "For the Month of March 2024" },
				{ Report.REPORT_DATE_TYPE_FROM_TO, "From January 15, 2024 To March 10, 2024" },
				{ Report.REPORT_DATE_TYPE_FROM_MONTH_YEAR_TO_MONTH_YEAR, "From January/2024 To March/2024" } };
		for (String[] t : byType) {
			rpt.setDateType(t[0]);
			assertEquals(t[1], rpt.getDateDesc(), t[0]);
		}
		String[][] byGroup = { { Report.DATE_GROUP_AS_OF, "As of March 10, 2024" },
				{ Report.DATE_GROUP_BY_DATE, "For the Date March 10, 2024" },
				{ Report.DATE_GROUP_BY_MONTH, "For the Month of March 2024" },
				{ Report.RDATE_GROUP_FROM_TO, "From January 15, 2024 To March 10, 2024" },
				{ Report.DATE_GROUP_BY_WEEK, "From January/2024 To March/2024" } };
		for (String[] g : byGroup) {
			rpt.setDateGroup(g[0]);
			assertEquals(g[1], rpt.getReportDateDesc(), g[0]);
		}
	}

	@Test
	void rangeGivesTheLastDayOfEachMonthAndDateTimesNeedBothParts() {
		Report rpt = new Report();
		rpt.setDateFrom(date("01/15/2024 00:00"));
		rpt.setDateTo(date("03/10/2024 00:00"));
		// One entry for each month from January to March, each on the month's last day, with
		// leap-year February ending on the 29th.
		assertEquals(Arrays.asList(date("01/31/2024 00:00"), date("02/29/2024 00:00"), date("03/31/2024 00:00")),
				Arrays.asList(rpt.getDateFromDateTo()));

		// Stays empty until a time is set; then the from-date's day joins the time of day, and
		// midnight still prints as 00:00.
		assertEquals("", rpt.getDateTimeFromStr());
		rpt.setTimeFrom(date("01/01/1970 07:00"));
		assertEquals("2024-01-15 07:00", rpt.getDateTimeFromStr());
		rpt.setTimeFrom(date("01/01/1970 00:00"));
		assertEquals("2024-01-15 00:00", rpt.getDateTimeFromStr());
	}

	@Test
	void singlePageSpreadsTheRowsOverSideBySideTables() {
		// 21 rows at 10 per table make three tables of 10, 10 and 1 rows, so rows 0, 10 and 20
		// head them in turn.
		String html = Report.displayReportSinglePage(rows(21), 10);

		assertEquals(3, count(html, "<div class='col-sm-4'>"));
		List<String> printed = printedRows(html);
		assertEquals(21, printed.size());
		assertEquals("r0 r10 r20", printed.get(0) + " " + printed.get(10) + " " + printed.get(20));
		// The third table holds the one remaining row.
		assertEquals(1, count(html.substring(html.lastIndexOf("<div class='col-sm-4'>")), "<tr>"));
	}

	@Test
	void multiPagePrintsEachRowOnceWithPageBreaksBetweenPages() {
		String html = Report.displayReportMultiPage(rows(21), 10);

		assertEquals(3, count(html, "<div class='col-sm-12'>"));
		// Three pages need only two breaks, one between each pair of pages.
		assertEquals(2, count(html, "page-break-after:always"));
		List<String> printed = printedRows(html);
		assertEquals(21, printed.size());
		assertEquals("r0 r9 r10 r20", printed.get(0) + " " + printed.get(9) + " " + printed.get(10) + " " + printed.get(20));
		// Rows 10 to 19 stand on the second page.
		String second = html.split("page-break-after:always")[1];
		assertEquals(Arrays.asList("r10", "r11", "r12", "r13", "r14", "r15", "r16", "r17", "r18", "r19"), printedRows(second));
	}
}
