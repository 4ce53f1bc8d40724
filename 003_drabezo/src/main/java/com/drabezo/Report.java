/*
 * Holds the settings for one generated report (date range, optional times, date grouping, paper
 * size and output flags) and turns them into display strings, plus two static helpers that lay a
 * row array out as HTML tables. Date headings come from two parallel selectors: getDateDesc
 * switches on dateType and getReportDateDesc on dateGroup, and each builds text from dateFrom and
 * dateTo through DateTimeUtil. getDateFromDateTo steps month by month from dateFrom to build an
 * array of month-end dates. displayReportSinglePage splits rows into side-by-side Bootstrap grid
 * columns, while displayReportMultiPage splits them into stacked tables separated by print page
 * breaks.
 */
package com.drabezo;

import com.drabezo.base.DTOBase;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Report implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The FORMAT_ and REPORT_FORMAT_ constants hold the same values; the first pair feeds format
	 * and the second reportFormat.
	 */
	public static final String FORMAT_HTML = "html";
	public static final String FORMAT_CSV = "csv";
	public static final String REPORT_FORMAT_HTML			= "html";
	public static final String REPORT_FORMAT_CSV			= "csv";
	
	/**
	 * BY WEEK is left out of DATE_GROUP_ARR, and getReportDateDesc has no branch for it, so it
	 * falls through to the month/year range text.
	 */
	public static final String DATE_GROUP_BY_DATE = "BY DATE";
	public static final String DATE_GROUP_BY_WEEK = "BY WEEK";
	public static final String DATE_GROUP_BY_MONTH = "BY MONTH";	
	public static final String DATE_GROUP_AS_OF = "AS OF";
	public static final String RDATE_GROUP_FROM_TO = "FROM/TO";

	/**
	 * Values for dateType, read by getDateDesc. AS OF and FROM/TO are the same strings as the
	 * matching date-group constants.
	 */
	public static final String REPORT_DATE_TYPE_AS_OF							= "AS OF";
	public static final String REPORT_DATE_TYPE_SPECIFIC							= "SPECIFIC";
	public static final String REPORT_DATE_TYPE_MONTH_YEAR			= "MONTH/YEAR";
	public static final String REPORT_DATE_TYPE_FROM_TO					= "FROM/TO";
	public static final String REPORT_DATE_TYPE_FROM_MONTH_YEAR_TO_MONTH_YEAR					= "FROM_MONTH_YEAR/TO_MONTH_YEAR";
	
	/**
	 * The values and the display labels are the same strings in the same order.
	 */
	public static final String[] DATE_GROUP_ARR = new String[]{ DATE_GROUP_BY_DATE, DATE_GROUP_BY_MONTH, RDATE_GROUP_FROM_TO, DATE_GROUP_AS_OF };
	public static final String[] DATE_GROUP_DISPLAY_ARR = new String[]{ DATE_GROUP_BY_DATE, DATE_GROUP_BY_MONTH, RDATE_GROUP_FROM_TO, DATE_GROUP_AS_OF };
		
	public static final String SESSION_REPORT = "SESSION_REPORT";
	
	public static final String PAPER_SIZE_LETTER = "LETTER";
	public static final String PAPER_SIZE_LEGAL = "LEGAL";
	public static final String REPORT_PAPER_SIZE_LETTER				= "LETTER";
	public static final String REPORT_PAPER_SIZE_LEGAL					= "LEGAL";
	
	/**
	 * Both ends of the range default to the current timestamp, and the constructor assigns them
	 * again.
	 */
	private Date dateFrom = DateTimeUtil.getCurrentTimestamp();
	private Date dateTo = DateTimeUtil.getCurrentTimestamp();
	/**
	 * Both format and reportFormat are final and fixed to html; neither has a setter.
	 */
	private final String format = Report.FORMAT_HTML;
	private String dateGroup = Report.DATE_GROUP_BY_DATE;	
	private String paperSize = PAPER_SIZE_LETTER;	
	
	private String criteria = ""; //Parameters when generate report

	private String page;
	private String pathDownload;
	private final String reportFormat;
	private String buttonLabel;
	private String buttonLinkCode;
	
	private boolean isReportForDisplay;
	private boolean isReportForDownload;
	private String dateType;

	/**
	 * Null until set. While either stays null, the matching combined date-time getter returns an
	 * empty string.
	 */
	private Date timeFrom;
	private Date timeTo;

	private String reportCriteria;
	private String reportValue;

	private DTOBase reportObj;
	private List<DTOBase> reportObjList;
		
	public Report() {
		page = "";
		pathDownload = "";
		reportFormat = REPORT_FORMAT_HTML;
		paperSize = REPORT_PAPER_SIZE_LETTER;
		buttonLabel = "";
		buttonLinkCode = "";
		isReportForDisplay = true;
		isReportForDownload = false;
		
		dateType = REPORT_DATE_TYPE_AS_OF;
		dateFrom = DateTimeUtil.getCurrentTimestamp();
		dateTo = DateTimeUtil.getCurrentTimestamp();
		timeFrom = null;
		timeTo = null;
		
		reportCriteria = "";
		reportValue = "";
		
		reportObj = null;
		reportObjList = new ArrayList<DTOBase>();
	}
	
	public String getDateFromStr() {
		if(dateFrom == null) {
			return "";
		}
		return DateTimeUtil.getDateTimeToStr(this.dateFrom, "MM/dd/yyyy");
	}
	
	public String getDateToStr() {
		if(dateTo == null) {
			return "";
		}		
		return DateTimeUtil.getDateTimeToStr(this.dateTo, "MM/dd/yyyy");
	}
	
	/**
	 * Joins the date part of dateFrom with the HH:mm part of timeFrom, parses the pair as
	 * MM/dd/yyyy HH:mm and reformats it as yyyy-MM-dd HH:mm. Seconds, and any time of day held in
	 * dateFrom, are dropped. A null in either field gives an empty string.
	 */
	public String getDateTimeFromStr()
	{
		if(dateFrom == null || timeFrom == null){ return "";}
		
		Date dateTimeFrom = DateTimeUtil.getStrToDateTime(getDateFromStr() + " " + getTimeFromStr(), "MM/dd/yyyy HH:mm");
		String dateTimeFromStr = DateTimeUtil.getDateTimeToStr(dateTimeFrom, "yyyy-MM-dd HH:mm");
		
		return dateTimeFromStr;
	}
	
	/**
	 * Mirrors getDateTimeFromStr for dateTo and timeTo.
	 */
	public String getDateTimeToStr()
	{
		if(dateTo == null || timeTo == null){ return "";}
		
		Date dateTimeTo = DateTimeUtil.getStrToDateTime(getDateToStr() + " " + getTimeToStr(), "MM/dd/yyyy HH:mm");
		String dateTimeToStr = DateTimeUtil.getDateTimeToStr(dateTimeTo, "yyyy-MM-dd HH:mm");
		
		return dateTimeToStr;
	}
	
	public String getTimeFromStr()
	{
		if(timeFrom == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(timeFrom, "HH:mm");
	}
	
	public String getTimeToStr()
	{
		if(timeTo == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(timeTo, "HH:mm");
	}
	
	/**
	 * Any dateType other than the first four, including FROM_MONTH_YEAR/TO_MONTH_YEAR, takes the
	 * final month/year range branch. Single-date texts use dateTo, not dateFrom. A null dateType
	 * throws NullPointerException.
	 */
	public String getDateDesc()
	{
		if(dateType.equalsIgnoreCase(REPORT_DATE_TYPE_AS_OF))
			return "As of " + DateTimeUtil.getDateTimeToStr(dateTo, "MMMM dd, yyyy");
		else if(dateType.equalsIgnoreCase(REPORT_DATE_TYPE_SPECIFIC))
			return "For the Date " + DateTimeUtil.getDateTimeToStr(dateTo, "MMMM dd, yyyy");
		else if(dateType.equalsIgnoreCase(REPORT_DATE_TYPE_MONTH_YEAR))
			return "For the Month of " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(dateTo)) + " " + DateTimeUtil.getDateYear(dateTo);
		else if(dateType.equalsIgnoreCase(REPORT_DATE_TYPE_FROM_TO))
			return "From " + DateTimeUtil.getDateTimeToStr(dateFrom, "MMMM dd, yyyy") + " To " + DateTimeUtil.getDateTimeToStr(dateTo, "MMMM dd, yyyy");
		else
			return "From " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(dateFrom)) + "/" + DateTimeUtil.getDateYear(dateFrom) + " To " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(dateTo)) + "/" + DateTimeUtil.getDateYear(dateTo);
	}
	
	/**
	 * Produces the same texts as getDateDesc but chooses them by dateGroup: BY DATE maps to the
	 * single-date wording and BY MONTH to the month wording.
	 */
	public String getReportDateDesc() {
		String reportDateDesc = "";
		
		if(this.dateGroup.equalsIgnoreCase(Report.DATE_GROUP_AS_OF)) {
			reportDateDesc = "As of " + DateTimeUtil.getDateTimeToStr(this.dateTo, "MMMM dd, yyyy");
		} else if(this.dateGroup.equalsIgnoreCase(Report.DATE_GROUP_BY_DATE)) {
			reportDateDesc = "For the Date " + DateTimeUtil.getDateTimeToStr(this.dateTo, "MMMM dd, yyyy");
		} else if(this.dateGroup.equalsIgnoreCase(Report.DATE_GROUP_BY_MONTH)) {
			reportDateDesc = "For the Month of " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(this.dateTo)) + " " + DateTimeUtil.getDateYear(this.dateTo);
		} else if(this.dateGroup.equalsIgnoreCase(Report.RDATE_GROUP_FROM_TO)) {
			reportDateDesc = "From " + DateTimeUtil.getDateTimeToStr(this.dateFrom, "MMMM dd, yyyy") + " To " + DateTimeUtil.getDateTimeToStr(this.dateTo, "MMMM dd, yyyy");
		} else {
			reportDateDesc = "From " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(this.dateFrom)) + "/" + DateTimeUtil.getDateYear(this.dateFrom) + " To " + DateTimeUtil.getMonthName(DateTimeUtil.getDateMonth(this.dateTo)) + "/" + DateTimeUtil.getDateYear(this.dateTo);
		}
		return reportDateDesc;
	}
	
	/**
	 * The array length is the month count from DateTimeUtil.getNumberOfMonths, so a count of zero
	 * gives an empty array. runningDate advances one month per step, so entry i belongs to the
	 * i-th month after dateFrom.
	 */
	public Date[] getDateFromDateTo() {
		
		Date runningDate = this.dateFrom;
		
		int numberOfMonths = DateTimeUtil.getNumberOfMonths(dateFrom, dateTo);
		Date date[] = new Date[numberOfMonths];
		for(int i=0; i<numberOfMonths; i++) {
			int month = DateTimeUtil.getDateMonth(runningDate);
			int year = DateTimeUtil.getDateYear(runningDate);
			
			// Last day of each month in the range
			String dateStr = StringUtil.getPadded(String.valueOf((month + 1)), 2, "0", true) + "/" + DateTimeUtil.getLastDayOfTheMonthYear(month + 1, year) + "/" + year;
			date[i] = DateTimeUtil.getStrToDateTime(dateStr, "MM/dd/yyyy");
			
			runningDate = DateTimeUtil.addMonth(runningDate, 1);
		}
		return date;
	}
	
	/**
	 * @param strArr - String[Rows][COL[0], COL[1], COL[2], COL[n]...]
	 * @param numberOfRecordsPerTable - Number of records per table/div/per page for report single page
	 */		
	public static String displayReportSinglePage(String[][] strArr, int numberOfRecordsPerTable) {
		StringBuffer strBuff = new StringBuffer();

		// Formula when single page
		int numberOfColumns = 0;
		numberOfColumns = ((strArr.length % numberOfRecordsPerTable) >= 1) ? ((strArr.length / numberOfRecordsPerTable) + 1) : (strArr.length / numberOfRecordsPerTable);
	
		int startingRowIndex = 0;
		
		// COL per table in a Single page, Page Width = 12 Column
		for(int i=1; i<=numberOfColumns; i++) {
			strBuff.append("<div class='col-sm-"+ (12 / numberOfColumns) +"'>");
			strBuff.append("	<table width='100%'>");
			
			// Total Records per Table depends on last or middle or first table
			int totalRecordPerTable = 0;
			if(i < numberOfColumns) {
				totalRecordPerTable = numberOfRecordsPerTable;
			} else {
				totalRecordPerTable = (numberOfRecordsPerTable - ((numberOfRecordsPerTable * i) - strArr.length));
			}

			for(int j=0; j<totalRecordPerTable; j++) {
				strBuff.append("	<tr>");
				for(int k=0; k<strArr[j].length; k++) {
					strBuff.append("	<td>");
					strBuff.append(strArr[startingRowIndex][k]);
					strBuff.append("	</td>");
				}
				// startingRowIndex carries on across tables, so each table continues where the
				// previous one stopped.
				startingRowIndex = startingRowIndex + 1;
				strBuff.append("	</tr>");
			}
			
			strBuff.append("	</table>");
			strBuff.append("</div>\n");
		}
		return strBuff.toString();
	}
	
	/**
	 * @param strArr - String[Rows][COL[0], COL[1], COL[2], COL[n]...]
	 * @param numberOfRecordsPerPage - Number of records per page for report multi page
	 */		
	public static String displayReportMultiPage(String[][] strArr, int numberOfRecordsPerPage) {
		StringBuffer strBuff = new StringBuffer();

		// Formula when multi page
		int numberOfPages = ((strArr.length % numberOfRecordsPerPage) >= 1) ? ((strArr.length / numberOfRecordsPerPage) + 1) : (strArr.length / numberOfRecordsPerPage);
		
		// Page i holds the rows from (i-1) * numberOfRecordsPerPage; the last page takes the
		// remainder.
		for(int i=1; i<=numberOfPages; i++) {
			strBuff.append("<div class='col-sm-12'>");
			strBuff.append("	<table width='100%'>");
			
			for(int j=(i-1)*numberOfRecordsPerPage; j<strArr.length && j<i*numberOfRecordsPerPage; j++) {
				strBuff.append("	<tr>");
				for(int k=0; k<strArr[j].length; k++) {
					strBuff.append("	<td>");
					strBuff.append(strArr[j][k]);
					strBuff.append("	</td>");
				}
				strBuff.append("	</tr>");
			}
			
			strBuff.append("	</table>");
			strBuff.append("</div>");
			// Skipped after the last page, so the breaks only separate pages.
			if(i < numberOfPages) {
				strBuff.append("<div style='page-break-after:always'></div>");
			}
		}
		return strBuff.toString();
	}
	
	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}	
	
	public String getDateGroup() {
		return dateGroup;
	}
	
	public void setDateGroup(String dateGroup) {
		this.dateGroup = dateGroup;
	}

	public String getPaperSize() {
		return paperSize;
	}

	public void setPaperSize(String paperSize) {
		this.paperSize = paperSize;
	}

	public String getCriteria() {
		return criteria;
	}

	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	public String getFormat() {
		return format;
	}	
	public String getButtonLabel() {
		return buttonLabel;
	}
	public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}
	public boolean isReportForDisplay() {
		return isReportForDisplay;
	}
	public void setReportForDisplay(boolean isReportForDisplay) {
		this.isReportForDisplay = isReportForDisplay;
	}
	public boolean isReportForDownload() {
		return isReportForDownload;
	}
	public void setReportForDownload(boolean isReportForDownload) {
		this.isReportForDownload = isReportForDownload;
	}
	public String getDateType() {
		return dateType;
	}
	public String getReportFormat() {
		return reportFormat;
	}
	public String getReportCriteria() {
		return reportCriteria;
	}
	public void setReportCriteria(String reportCriteria) {
		this.reportCriteria = reportCriteria;
	}
	public String getReportValue() {
		return reportValue;
	}
	public void setReportValue(String reportValue) {
		this.reportValue = reportValue;
	}
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}
	public DTOBase getReportObj() {
		return reportObj;
	}
	public void setReportObj(DTOBase reportObj) {
		this.reportObj = reportObj;
	}

	public String getButtonLinkCode() {
		return buttonLinkCode;
	}

	public void setButtonLinkCode(String buttonLinkCode) {
		this.buttonLinkCode = buttonLinkCode;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public List<DTOBase> getReportObjList() {
		return reportObjList;
	}

	public void setReportObjList(List<DTOBase> reportObjList) {
		this.reportObjList = reportObjList;
	}

	public Date getTimeFrom() {
		return timeFrom;
	}

	public void setTimeFrom(Date timeFrom) {
		this.timeFrom = timeFrom;
	}

	public Date getTimeTo() {
		return timeTo;
	}

	public void setTimeTo(Date timeTo) {
		this.timeTo = timeTo;
	}

	public String getPathDownload() {
		return pathDownload;
	}

	public void setPathDownload(String pathDownload) {
		this.pathDownload = pathDownload;
	}
	
	/**
	 * Prints single-page output for 21 two-cell rows at 10 rows per table, the case traced in
	 * displayReportSinglePage. The static method is reached through an instance.
	 */
	public static void main(String[] args) {
		Report rpt = new Report();
		
		String strArr[][] = new String[21][2];
		for(int i=0; i< strArr.length; i++) {
			strArr[i][0] = "1";
			strArr[i][1] = "2**";
		}
		System.out.println(rpt.displayReportSinglePage(strArr, 10));
	}
	
}
