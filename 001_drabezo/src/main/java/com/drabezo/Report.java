package com.drabezo;

import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Report settings and data. It defaults to an HTML, letter-size, "as of" report dated now.
 */
public class Report implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final String REPORT_FORMAT_HTML			= "html";
	public static final String REPORT_FORMAT_CSV			= "csv";
	
	public static final String REPORT_DATE_TYPE_AS_OF							= "AS OF";
	public static final String REPORT_DATE_TYPE_SPECIFIC							= "SPECIFIC";
	public static final String REPORT_DATE_TYPE_MONTH_YEAR			= "MONTH/YEAR";
	public static final String REPORT_DATE_TYPE_FROM_TO					= "FROM/TO";
	public static final String REPORT_DATE_TYPE_FROM_MONTH_YEAR_TO_MONTH_YEAR					= "FROM_MONTH_YEAR/TO_MONTH_YEAR";
	
	public static final String REPORT_PAPER_SIZE_LETTER				= "LETTER";
	public static final String REPORT_PAPER_SIZE_LEGAL					= "LEGAL";
	
	public static final String SESSION_REPORT										= "SESSION_REPORT";
	
	private String page;
	private String pathDownload;
	/**
	 * Fixed to html in the constructor; there is no setter.
	 */
	private final String reportFormat;
	private String paperSize;
	private String buttonLabel;
	private String buttonLinkCode;
	
	private boolean isReportForDisplay;
	private boolean isReportForDownload;
	private String dateType;
	private Date dateFrom;
	private Date dateTo;
	
	private Date timeFrom;
	private Date timeTo;
	
	private String reportCriteria;
	private String reportValue;
	
	private DTOBase reportObj;
	private List<DTOBase> reportObjList;
	
	public Report()
	{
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
		// Times start unset, so both combined date-time strings return "" until setTimeFrom or
		// setTimeTo is called.
		timeFrom = null;
		timeTo = null;
		
		reportCriteria = "";
		reportValue = "";
		
		reportObj = null;
		reportObjList = new ArrayList<DTOBase>();
	}
	
	public String getDateFromStr()
	{
		if(dateFrom == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(dateFrom, "MM/dd/yyyy");
	}
	
	/**
	 * Joins date and time as text, parses them together and reformats. Date 06/01/2014 with time
	 * 07:00 gives "2014-06-01 07:00". Returns "" if either part is missing.
	 */
	public String getDateTimeFromStr()
	{
		if(dateFrom == null || timeFrom == null){ return "";}
		
		Date dateTimeFrom = DateTimeUtil.getStrToDateTime(getDateFromStr() + " " + getTimeFromStr(), "MM/dd/yyyy kk:mm");
		String dateTimeFromStr = DateTimeUtil.getDateTimeToStr(dateTimeFrom, "yyyy-MM-dd kk:mm");
		
		return dateTimeFromStr;
	}
	
	public String getDateTimeToStr()
	{
		if(dateTo == null || timeTo == null){ return "";}
		
		Date dateTimeTo = DateTimeUtil.getStrToDateTime(getDateToStr() + " " + getTimeToStr(), "MM/dd/yyyy kk:mm");
		String dateTimeToStr = DateTimeUtil.getDateTimeToStr(dateTimeTo, "yyyy-MM-dd kk:mm");
		
		return dateTimeToStr;
	}
	
	public String getDateToStr()
	{
		if(dateTo == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(dateTo, "MM/dd/yyyy");
	}
	
	public String getTimeFromStr()
	{
		if(timeFrom == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(timeFrom, "kk:mm");
	}
	
	public String getTimeToStr()
	{
		if(timeTo == null){ return "";}
		return DateTimeUtil.getDateTimeToStr(timeTo, "kk:mm");
	}
	
	/**
	 * Single-date types (as of, specific, month/year) read dateTo only, and dateFrom is ignored.
	 * Any type not matched falls to the last branch, not only FROM_MONTH_YEAR/TO_MONTH_YEAR. That
	 * branch shows month name and year for both ends.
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
	
	//get the last day of each month, starting from the month of dateFrom, one per month between dateFrom and dateTo
	public Date[] getDateFromDateTo()
	{
		Date runningDate = dateFrom;
		// The array length is whatever getNumberOfMonths returns; zero gives an empty array.
		int numberOfMonths = DateTimeUtil.getNumberOfMonths(dateFrom, dateTo);
		Date[] dates = new Date[numberOfMonths];
		
		for(int i = 0; i < numberOfMonths; i++)
		{
			int month = DateTimeUtil.getDateMonth(runningDate);
			int year = DateTimeUtil.getDateYear(runningDate);
			
			// The month from getDateMonth is treated as zero-based here, hence the +1 before
			// padding: 0 becomes "01". The same zero-based month is passed to
			// getLastDayOfTheMonthYear for the day.
			String dateStr = StringUtil.getPadded(String.valueOf(month + 1), 2, "0", true) + "/" + DateTimeUtil.getLastDayOfTheMonthYear(month, year) + "/" + year;
			dates[i] = DateTimeUtil.getStrToDateTime(dateStr, "MM/dd/yyyy");
			runningDate = DateTimeUtil.addMonth(runningDate, 1);
		}
		
		return dates;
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
	public Date getDateFrom() {
		return dateFrom;
	}
	public Date getDateTo() {
		return dateTo;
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
	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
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

	public String getPaperSize() {
		return paperSize;
	}

	public void setPaperSize(String paperSize) {
		this.paperSize = paperSize;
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
	 * Prints the combined date-time for the sample values, "2014-06-01 07:00".
	 */
	public static void main(String[] args)
	{
		Report report = new Report();
		
		String date1 = "06/01/2014";
		String time1 = "07:00";
		
		report.setDateFrom(DateTimeUtil.getStrToDateTime(date1, "MM/dd/yyyy"));
		report.setTimeFrom(DateTimeUtil.getStrToDateTime(time1, "kk:mm"));
		
		System.out.println(report.getDateTimeFromStr());
	}
}
