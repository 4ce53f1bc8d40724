package com.drabezo.util;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Calendar-based helpers. Months are 0-based as in Calendar (January = 0). Everything except
 * getCurrentTimestamp uses the JVM default time zone and locale.
 */
public class DateTimeUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public DateTimeUtil() {
		
	}
	
	/**
	 * Includes endTime when it falls on a step. Example: 08:00 to 09:00 every 30 minutes gives
	 * 08:00, 08:30 and 09:00. minute must be positive, or the loop never ends.
	 */
	public static List<Date> getTimeList(Date startTime, Date endTime, int minute) {
		List<Date> timeList = new ArrayList<Date>();
		for (; startTime.compareTo(endTime) <= 0; startTime = DateTimeUtil.addTime(startTime, minute)) {
			timeList.add(startTime);		
		}
		return timeList;
	}
	
	/**
	 * The array has end / step + 1 slots, which matches the loop when start is 0. Example: (0, 11,
	 * 3) gives January, April, July, October.
	 */
	public static String[] getMonthList(int start, int end, int step) {
		String[] monthList = new String[(end / step) + 1];
		int ctr = 0;
		for (int i = start; i <= end; i += step) {
			monthList[ctr] = DateTimeUtil.getMonthName(i);
			ctr++;
		}
		return monthList;
	}
	
	public static String getDateTimeToStr(Date dateTime, String format) {
		if (dateTime == null) {
			return "";
		}
		DateFormat df = new SimpleDateFormat(format);
		return df.format(dateTime);
	}
	
	/**
	 * Returns null when parsing fails; the exception is only printed.
	 */
	public static Date getStrToDateTime(String str, String format) {
		Date date = null;
		try {
			DateFormat df = new SimpleDateFormat(format);
			date = df.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static Timestamp getCurrentTimestamp() {
		// Formats the current time at fixed UTC+8 and reads it back as a local Timestamp. The
		// result therefore shows UTC+8 wall time whatever the JVM zone is.
		SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		isoFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		return Timestamp.valueOf(isoFormat.format(new Date().getTime()));
	}
	
	public static boolean isValidDateTime(String strDate, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		if (strDate == null) {
			return false;
		}
		// The length check is needed because strict parsing still accepts short numeric fields and
		// ignores trailing text. Example: "1/2/2020" parses against "MM/dd/yyyy".
		if (strDate.trim().length() != sdf.toPattern().length()) {
			return false;
		}
		sdf.setLenient(false);
		try {
			sdf.parse(strDate.trim());
		} catch (ParseException pe) {
			return false;
		}
		return true;
	}
	
	public static int getCurrentDay() {
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getCurrentMonth() {
		Calendar  cal = Calendar.getInstance();
		return cal.get(Calendar.MONTH);
	}
	
	public static int getCurrentYear() {
		Calendar  cal = Calendar.getInstance();
		return cal.get(Calendar.YEAR);
	}
	
	public static String getMonthName(int month) {
		// month runs 0..11. Index 12 gives an empty string, and anything higher throws.
		String monthName = new DateFormatSymbols().getMonths()[month];
		return monthName;
	}
	
	public static String getShortMonthName(int month) {
		String monthNameShort = new DateFormatSymbols().getShortMonths()[month];
		return monthNameShort;
	}
	
	public static String getLastDayOfTheMonthYear(int month, int year) {
		Calendar cal = Calendar.getInstance();
		
		// Sets the day to 1 so a short month does not roll over before the maximum is read.
		// Example: month 1 of 2024 gives "29".
		cal.set(year, month, 1);
		
		int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		
		return String.valueOf(maxDays);
	}
	
	public static int getDateYear(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.YEAR);
	}
	
	public static int getDateMonth(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.MONTH);
	}
	
	public static int getDateDay(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getDateDayOfTheWeek(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		return cal.get(Calendar.DAY_OF_WEEK);
	}
	
	/**
	 * Day of week number: 
	 * 1 - Sunday
	 * 2 - Monday
	 * 3 - Tuesday
	 * 4 - Wednesday
	 * 5 - Thursday
	 * 6 - Friday
	 * 7 - Saturday
	 * 
	 * @param date
	 */
	public static String getDateDayOfTheWeekName(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The empty first slot lets DAY_OF_WEEK (1 to 7) index the array directly.
		String[] dayOfTheWeekNameArr = {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", 
										"Friday", "Saturday"};
		return dayOfTheWeekNameArr[DateTimeUtil.getDateDayOfTheWeek(date)];
	}
	
	public static String getShortMonthNameYear(Date date) {
		return getShortMonthName(DateTimeUtil.getDateMonth(date)) + "<br>" + 
				DateTimeUtil.getDateYear(date);
	}
	
	public static Date addMonth(Date date, int month) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, month);
		return cal.getTime();
	}
	
	public static Date addDay(Date date, int day) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_YEAR, day);
		return cal.getTime();
	}
	
	public static Date addTime(Date time, int minute) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		cal.add(Calendar.MINUTE, minute);
		return cal.getTime();
	}
	
	public static Date addSecond(Date time, int second) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(time);
		cal.add(Calendar.SECOND, second);
		return cal.getTime();
	}
	
	public static int getNumberOfMonths(Date fromDate, Date toDate) {
		int fromMonth = DateTimeUtil.getDateMonth(fromDate);
		int fromYear = DateTimeUtil.getDateYear(fromDate);
		int toMonth = DateTimeUtil.getDateMonth(toDate);
		int toYear = DateTimeUtil.getDateYear(toDate);
		
		// Counts both end months. Example: January to March of the same year gives 3, and two
		// dates in one month give 1.
		int numOfMonths = (((toYear - fromYear) * 12) + toMonth - fromMonth) + 1;

		return numOfMonths;
	}
	
	public static boolean isDateEqual(Date date1, Date date2) {
		if (DateTimeUtil.getDateTimeToStr(date1, "MM/dd/yyyy").equalsIgnoreCase(DateTimeUtil.getDateTimeToStr(date2, "MM/dd/yyyy"))) {
			return true;
		}
		return false;
	}
	
	public static boolean isTimeEqual(Date time1, Date time2) {
		// kk is hour 1 to 24, so midnight reads "24". Date and seconds are ignored.
		if (DateTimeUtil.getDateTimeToStr(time1, "kk:mm").equalsIgnoreCase(DateTimeUtil.getDateTimeToStr(time2, "kk:mm"))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Counts whole months and adds one when toDate's day of month is later. Example: Jan 15 to Mar
	 * 20 gives 3, and Jan 20 to Mar 15 gives 2. In the same year, when toMonth is not after
	 * fromMonth, the result is 1.
	 */
	public static int getNumberOfMonthsElapse(Date fromDate, Date toDate) {
		int fromMonth = DateTimeUtil.getDateMonth(fromDate);
		int fromYear = DateTimeUtil.getDateYear(fromDate);
		int fromDay = DateTimeUtil.getDateDay(fromDate);
		int toMonth = DateTimeUtil.getDateMonth(toDate);
		int toYear = DateTimeUtil.getDateYear(toDate);
		int toDay = DateTimeUtil.getDateDay(toDate);
		int result = 1;
		
		if (fromYear == toYear) {
			if (fromMonth < toMonth) {
				if (fromDay >= toDay) {
					result = toMonth - fromMonth;
				} else {
					result = (toMonth - fromMonth) + 1;
				}
			} 
		} else {
			if (fromDay >= toDay) {
				result = ((toYear - fromYear) * 12) + toMonth - fromMonth;
			} else {
				result = (((toYear - fromYear) * 12) + toMonth - fromMonth) + 1;
			}
		}
		
		return result;
	}
	
	public static boolean isDateTimeWithin(Date date, Date fromDate, Date toDate) {
		
		if (date.getTime() >= fromDate.getTime() && date.getTime() <= toDate.getTime()) {
			return true;
		}
		return false;
	}
	
	public static boolean isTimeWithin(Date date, Date fromDate, Date toDate) {
		// All three values are moved to 1970-01-01 so only hour and minute count. The range is
		// inclusive and does not wrap past midnight. With kk, 00:xx becomes 24:xx, which lenient
		// parsing rolls to the next day, after 23:59.
		Date time = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(date, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date fromTime = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(fromDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date toTime = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(toDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		
		if (time.getTime() >= fromTime.getTime() && time.getTime() <= toTime.getTime()) {
			return true;
		}
		return false;
	}
	
	public static Date getFirstDate(Date date) {
		// Shifts the month to 1-based for the "MM" pattern. The result is midnight in the local
		// zone.
		String month = StringUtil.getPadded(String.valueOf(DateTimeUtil.getDateMonth(date) + 1), 2, "0", true); 
		String year = String.valueOf(DateTimeUtil.getDateYear(date));
		
		return DateTimeUtil.getStrToDateTime(month + "/01/" + year, "MM/dd/yyyy");
	}
	
	public static int getNumberOfDays(Date fromDate, Date toDate) {
		// Counts whole 24-hour periods, truncated toward zero, so a daylight-saving day can count
		// one short.
		return (int)((toDate.getTime() - fromDate.getTime())/(1000 * 60 * 60 * 24));
	}
	
	public static int getNumberOfParts(Date fromDate, Date toDate, int divisor) {
		// divisor is in milliseconds.
		return (int)((toDate.getTime() - fromDate.getTime())/divisor);
	}
	
	/**
	 * The order matters: SAT, SUN and TH are replaced before T. Example: "TTH" gives "24", and
	 * "MWF" gives "135".
	 */
	public static String getDayStr(String day) {
		if (day.equalsIgnoreCase("TBA")) {
			day = "0";
		} else if (day.equalsIgnoreCase("M-F")){
			day = "12345";
		} else if (day.equalsIgnoreCase("M-TH")){
			day = "1234";
		} else if (day.equalsIgnoreCase("T-F")){
			day = "2345";
		} else {
			day = day.toUpperCase();
			day = day.replace("SAT", "6");
			day = day.replace("SUN", "7");
			day = day.replace("TH", "4");
			day = day.replace("M", "1");
			day = day.replace("T", "2");
			day = day.replace("W", "3");
			day = day.replace("F", "5");
		}
		return day;
	}
	
	/**
	 * The inverse of the letters above, with 1 = M through 7 = SUN. This differs from Calendar's
	 * DAY_OF_WEEK, where 1 is Sunday. Any other value gives "TBA".
	 */
	public static String getDayStr(int day) {
		if (day == 1) {
			return "M";
		} else if (day == 2) {
			return "T";
		} else if (day == 3) {
			return "W";
		} else if (day == 4) {
			return "TH";
		} else if (day == 5) {
			return "F";
		} else if (day == 6) {
			return "SAT";
		} else if (day == 7) {
			return "SUN";
		} else {
			return "TBA";
		}
	}
	
	public static String getDateCertificate(Date date) {
		// The month name follows the default locale.
		String day = DateTimeUtil.getDateTimeToStr(date, "d");
		
		return StringUtil.getRank(Integer.parseInt(day)) + " day of " 
				+ DateTimeUtil.getDateTimeToStr(date, "MMMM") + ", " + DateTimeUtil.getDateTimeToStr(date, "yyyy");
	}
	
	public static void main(String[] args) {
		System.out.println(DateTimeUtil.getCurrentTimestamp());
	}
}
