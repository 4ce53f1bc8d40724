/*
 * Static date and time helpers built on Calendar, SimpleDateFormat and DateFormatSymbols: parsing
 * and formatting, reading calendar fields, adding units, range and equality checks, and month and
 * day counts. Many methods build a date string and re-parse it through getStrToDateTime, which
 * returns null when parsing fails, and the equality checks compare formatted strings. Months read
 * from Calendar are 0-based, and methods that build "MM/dd/yyyy" strings add one first. Day
 * letters use two numberings: getDayStr counts Monday as 0, while getDayNumStr counts Monday as 1
 * and uses 0 for "TBA".
 */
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
import java.util.concurrent.TimeUnit;

public class DateTimeUtil implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Steps from startTime by minute and includes endTime when a step lands on it, so 08:00 to
	 * 09:00 by 30 gives 08:00, 08:30 and 09:00; minute must be positive for the loop to end.
	 */
	public static List<Date> getTimeList(Date startTime, Date endTime, int minute) {
		List<Date> timeList = new ArrayList<Date>();
		
        while (startTime.compareTo(endTime) <= 0) {
        	timeList.add(startTime);
        	startTime = DateTimeUtil.addTime(startTime, minute);
        }
        
        return timeList;
	}
	
	public static final String [] getTimeListStrArr(List<Date> timeList, String timeFormat, boolean hasTBA) {
		String [] timeArr = null;
		
		// With hasTBA the array is one longer and "TBA" takes index 0, shifting each formatted
		// time up by one.
		if (hasTBA) {
			timeArr = new String[timeList.size()+1];
	
			timeArr[0] = "TBA";
			
            for (int i=1; i<=timeList.size(); i++) {
            	timeArr[i] = getDateTimeToStr(timeList.get(i-1), timeFormat);
            }
            
			return timeArr;					
		}
		
		timeArr = new String[timeList.size()];
        for (int i=0; i<timeList.size(); i++) {
        	timeArr[i] = getDateTimeToStr(timeList.get(i), timeFormat);
        }
        
		return timeArr;		
	}

	public static String [] getMonthList(int start, int end, int step)  {
		// Sized for start, start+step and so on up to end, so 0 to 11 by 3 gives 4 names: January,
		// April, July and October; month indexes are 0-based.
		String [] monthList = new String[(end - start)/step + 1];
		
		int ctr = 0;
		for (int i=start; i <=end; i+=step) {
			monthList[ctr] = getMonthName(i);
			
			ctr++;
		}		
		
		return monthList;
	}
	
	public static String getDateTimeToStr(Date dateTime, String format) {
		// A null date formats to an empty string instead of throwing.
		if (dateTime == null) return "";		
		
		DateFormat sdf = new SimpleDateFormat(format);
		
		return sdf.format(dateTime);
	}  
	
	public static Date getStrToDateTime(String str, String format) {		
		DateFormat sdf = new SimpleDateFormat(format);		
		Date date = null;
		
		// On a parse failure the stack trace is printed and null is returned, so callers get null
		// rather than an exception.
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return date;
	}  
	
	public static Timestamp getTimestamp(String dateTime, String format) {
		// Timestamp.valueOf needs the yyyy-MM-dd HH:mm:ss layout, so the parsed date is
		// reformatted to it first; milliseconds are dropped.
		SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
		
		return Timestamp.valueOf(isoFormat.format(getStrToDateTime(dateTime, format).getTime()));		
	}
	
	public static Timestamp getCurrentTimestamp() {
		SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The string holds the wall-clock time in GMT+8, and Timestamp.valueOf reads it in the
		// JVM's default zone, so the result carries GMT+8 clock fields.
		isoFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		
		return Timestamp.valueOf(isoFormat.format(new Date().getTime()));		
	}
	
	public static boolean isValidDateTime(String strDate, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		
		if (strDate == null) return false;
		// The trimmed input must be exactly as long as the pattern, so "1/2/2024" fails
		// "MM/dd/yyyy" (8 against 10 characters) before any parsing.
		if (strDate.trim().length() != sdf.toPattern().length()) return false;
		
	    // Strict parsing rejects out-of-range fields such as month 13, which lenient parsing would
	    // roll into the next year.
	    sdf.setLenient(false);

	    try {
	      //if not valid, it will throw ParseException
	      sdf.parse(strDate.trim());
	      
	    } catch (ParseException pe) {
	      return false;
	    }
	    
	    return true;		
	}
	
	public static int getCurrentDay() {
		Calendar cal = Calendar.getInstance();
		
		return cal.get(Calendar.DATE);
	}	
	
	public static int getCurrentMonth() {
		Calendar cal = Calendar.getInstance();
		
		// Calendar months are 0-based, so January is 0.
		return cal.get(Calendar.MONTH);
	}

	public static int getCurrentYear() {
		Calendar cal = Calendar.getInstance();
		
		return cal.get(Calendar.YEAR);
	}
	
	public static String getMonthName(int month) {
        return new DateFormatSymbols().getMonths()[month];
    }
	
	public static String getShortMonthName(int month) {
        return new DateFormatSymbols().getShortMonths()[month];
    }

	public static int getLastDayOfTheMonthYear(int month, int year) {
		Calendar cal = Calendar.getInstance();
		// Month here is 1-based, so month 2 of 2024 gives 29.
		cal.set(year, month - 1, 1); //first day of the month
		 
		return cal.getActualMaximum(Calendar.DATE);
	}
	
	public static String getLastDayOfTheMonthYearStr(int month, int year) {
		Calendar cal = Calendar.getInstance();
		
		// Unlike getLastDayOfTheMonthYear, month here is 0-based and goes to Calendar unchanged.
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
	
	public static int getDateDayOfTheMonth(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		
		return cal.get(Calendar.DATE);
	}
	
	public static int getDateDay(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		// Calendar.DATE and DAY_OF_MONTH are the same field, so this matches getDateDayOfTheMonth.
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	public static int getDateDayOfTheWeek(Date dateTime) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);
		
		return cal.get(Calendar.DAY_OF_WEEK); //Sunday ==> Saturday (1 ==> 7).
	}
	
	public static String getDateDayOfTheWeekName(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		
		// The empty first entry lets DAY_OF_WEEK values 1 (Sunday) to 7 index the array directly.
		String [] dayOfTheWeekNameArr = new String [] {"", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};			
		
		return dayOfTheWeekNameArr[getDateDayOfTheWeek(date)];
	}
	
	public static String getShortMonthNameYear(Date date) {
		// The short month name and the year are separated by an HTML line break.
		return getShortMonthName(getDateMonth(date)) + "<br>" + getDateYear(date);
	}
	
	public static Date addYear(Date date, int year) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.YEAR, year);
		
		return cal.getTime();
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
	
	public static Date resetDateByMonth(Date date, int month) {
        // Builds midnight on the first day of the given 0-based month in the date's year, so month
        // 2 in 2024 gives March 1, 2024.
        String monthStr = StringUtil.getPadded(String.valueOf(month + 1), 2, "0", true);
        String yearStr = String.valueOf(getDateYear(date));
        
        return getStrToDateTime(monthStr + "/01/" + yearStr, "MM/dd/yyyy");        
	} 
	
	public static int getNumberOfMonths(Date fromDate, Date toDate) {
		int fromMonth = getDateMonth(fromDate);
		int fromYear = getDateYear(fromDate);
		
		int toMonth = getDateMonth(toDate);
		int toYear = getDateYear(toDate);
		
		// Counts both end months, so January to March of one year gives 3, and December 2023 to
		// January 2024 gives 2.
		return ((toYear - fromYear) * 12) + toMonth - fromMonth + 1; 
	}	
	
	public static boolean isDateEqual(Date date1, Date date2) {
		if (getDateTimeToStr(date1, "MM/dd/yyyy").equalsIgnoreCase(getDateTimeToStr(date2, "MM/dd/yyyy"))) return true;
		
		return false;
	}
	
	public static boolean isTimeEqual(Date time1, Date time2) {
		// kk is the hour from 1 to 24, so midnight reads as 24:00 for both times; seconds are
		// ignored.
		if (getDateTimeToStr(time1, "kk:mm").equalsIgnoreCase(getDateTimeToStr(time2, "kk:mm"))) return true;
		
		return false;
	}
	
	public static int getNumberOfMonthsElapse(Date fromDate, Date toDate) {
		int fromMonth = getDateMonth(fromDate);
		int fromYear = getDateYear(fromDate);
		int fromDay = getDateDayOfTheMonth(fromDate);
		
		int toMonth = getDateMonth(toDate);
		int toYear = getDateYear(toDate);
		int toDay = getDateDayOfTheMonth(toDate);
		
		// Within one year a later month counts whole months, plus one when toDay is earlier than
		// fromDay: Jan 15 to Mar 10 gives 2, and Jan 10 to Mar 15 gives 3. Any other same-year
		// pair gives 1.
		if (fromYear == toYear) {
			if (fromMonth < toMonth) {
				if (fromDay >= toDay) {
					return toMonth - fromMonth;
				} else {
					return (toMonth - fromMonth) + 1;
				}
			} else {
				return 1;
			}
		} else {
			// Across years the same day rule applies to the twelve-per-year span, so Nov 20, 2023
			// to Feb 10, 2024 gives 12 + (1 - 10) = 3.
			if (fromDay >= toDay) {
				return ((toYear - fromYear) * 12) + (toMonth - fromMonth);
			} else {
				return ((toYear - fromYear) * 12) + (toMonth - fromMonth) + 1;
			}
		}
	}	
	
	public static boolean isDateTimeWithin(Date date, Date fromDate, Date toDate) {
		// Both bounds are inclusive to the millisecond.
		if (date.getTime() >= fromDate.getTime() && date.getTime() <= toDate.getTime()) return true;
		
		return false;
	}
	
	public static boolean isTimeWithin(Date date, Date fromDate, Date toDate) {		
		// Moves each time of day onto 1970-01-01, so only hours and minutes are compared and
		// seconds are dropped.
		Date time = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(date, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date fromTime = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(fromDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		Date toTime = DateTimeUtil.getStrToDateTime("1970-01-01 " + DateTimeUtil.getDateTimeToStr(toDate, "kk:mm"), "yyyy-MM-dd kk:mm");
		
		if (time.getTime() >= fromTime.getTime() && time.getTime() <= toTime.getTime()) return true;
		
		return false;
	}	
	
	public static boolean isDateWithin(Date date, Date fromDate, Date toDate) {
		boolean isWithin = false; 
		
		// Besides the inclusive range, a date on the same calendar day as either bound counts, so
		// 15:00 on the day of a toDate set at 00:00 is within.
		if (date.getTime() >= fromDate.getTime() && date.getTime() <= toDate.getTime()) {
			isWithin = true; 
		} else if (DateTimeUtil.getDateTimeToStr(date, "yyyy-MM-dd").equalsIgnoreCase(DateTimeUtil.getDateTimeToStr(fromDate, "yyyy-MM-dd"))) {
			isWithin = true;
		} else if (DateTimeUtil.getDateTimeToStr(date, "yyyy-MM-dd").equalsIgnoreCase(DateTimeUtil.getDateTimeToStr(toDate, "yyyy-MM-dd"))) {
			isWithin = true;
		} 
		
		return isWithin;
	}
	
	public static Date getDateBySettingDate(Date date, int dateNum) {
		String monthStr = StringUtil.getPadded(String.valueOf(getDateMonth(date) + 1), 2, "0", true);
		String dateNumStr = StringUtil.getPadded(String.valueOf(dateNum), 2, "0", true);
		String yearStr = String.valueOf(getDateYear(date));
		
		// SimpleDateFormat is lenient by default, so a day past the month's end rolls over: day 31
		// in February 2024 yields March 2, 2024. The time of day is lost.
		return DateTimeUtil.getStrToDateTime(monthStr + "/" + dateNumStr + "/" + yearStr, "MM/dd/yyyy");
	}
	
	public static Date getDateBySettingMonth(Date date, int month) {
		String monthStr = StringUtil.getPadded(String.valueOf(month + 1), 2, "0", true);
		String dateNumStr = StringUtil.getPadded(String.valueOf(getDateDayOfTheMonth(date)), 2, "0", true);
		String yearStr = String.valueOf(getDateYear(date));
		
		return DateTimeUtil.getStrToDateTime(monthStr + "/" + dateNumStr + "/" + yearStr, "MM/dd/yyyy");
	}
	
	public static Date getDateBySettingYear(Date date, int year) {
		String monthStr = StringUtil.getPadded(String.valueOf(getDateMonth(date) + 1), 2, "0", true);
		String dateNumStr = StringUtil.getPadded(String.valueOf(getDateDayOfTheMonth(date)), 2, "0", true);
		String yearStr = String.valueOf(year);
		
		return DateTimeUtil.getStrToDateTime(monthStr + "/" + dateNumStr + "/" + yearStr, "MM/dd/yyyy");
	}
	
	public static Date getFirstDate(Date date) {
		String month = StringUtil.getPadded(String.valueOf(getDateMonth(date)+1), 2, "0", true);
		String year = String.valueOf(getDateYear(date));
		
		return DateTimeUtil.getStrToDateTime(month + "/01/" + year, "MM/dd/yyyy");		
	}
	
	public static Date getLastDate(Date date) {
		String month = StringUtil.getPadded(String.valueOf(getDateMonth(date)+1), 2, "0", true);
		String year = String.valueOf(getDateYear(date));
		
		// The month string is 1-based, which is what getLastDayOfTheMonthYear expects.
		return DateTimeUtil.getStrToDateTime(month + "/" + getLastDayOfTheMonthYear(Integer.parseInt(month), Integer.parseInt(year)) + "/" + year, "MM/dd/yyyy");		
	}
	
	public static int getNumberOfDays(Date fromDate, Date toDate) {
		// Divides by 86,400,000 ms and truncates toward zero, so 47 hours give 1 day.
		return (int) ((toDate.getTime() - fromDate.getTime())/(1000 * 60 * 60 * 24));
	}
	
	public static int getNumberOfMinutes(Date fromDate, Date toDate) {
		return (int)((toDate.getTime() - fromDate.getTime())/(1000 * 60));
	}
	
	public static int getNumberOfParts(Date fromDate, Date toDate, int divisor) {
		// divisor is in milliseconds.
		return (int) ((toDate.getTime() - fromDate.getTime()) / divisor);
	}
		
	public static String getDayStr(String day) {
		day = day.toUpperCase();
		
		// SAT and SUN are replaced first so their letters are not caught by the single-letter
		// rules, and TH before T, so "TTH" becomes "13" rather than "11H"; "MWF" gives "024".
		day = day.replace("SAT", "5");
		day = day.replace("SUN", "6");
		day = day.replace("TH", "3");
		day = day.replace("M", "0");
		day = day.replace("T", "1");
		day = day.replace("W", "2");
		day = day.replace("F", "4");		
		
		return day;
	}
	
	public static String getDayStr(int dayIndex) {
		// Counts from Monday as 0, and any index outside 0 to 5 gives "SUN".
		if (dayIndex == 0) return "M";
		else if (dayIndex == 1) return "T";
		else if (dayIndex == 2) return "W";
		else if (dayIndex == 3) return "TH";
		else if (dayIndex == 4) return "F";
		else if (dayIndex == 5) return "SAT";
			
		return "SUN";
	}	
	
	public static String getDayNumStr(String day) {
		// Uses the same letters as getDayStr but counts from 1, and expands ranges, so "M-F" gives
		// "12345" and "TBA" gives "0".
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
	
	public static String getDayStrFromNum(int day) {
		// Reverses one digit of getDayNumStr; any other number gives "TBA".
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
		String day = getDateTimeToStr(date, "d");
		
		// The day number goes through StringUtil.getRank, then the full month name and the year
		// are appended.
		return StringUtil.getRank(Integer.parseInt(day)) + " day of " + getDateTimeToStr(date, "MMMM") + ", " + getDateTimeToStr(date, "yyyy");
	}	
	
	public static boolean isDateTBA(Date date) {
		// A date that formats as 01/01/1970 in the default zone counts as TBA.
		if (String.valueOf(getDateTimeToStr(date, "MM/dd/yyyy")).equalsIgnoreCase("01/01/1970")) return true;
		
		return false;
	}
	
	public static boolean isTimeTBA(Date date) {
		// Under kk, hour 0 prints as 24, so only times in the minute that starts at midnight
		// match.
		if (getDateTimeToStr(date, "kk:mm").equalsIgnoreCase("24:00")) return true;
		
		return false;
	}
	
	public static int getAge(Date birthdate) {
		// The age is measured against getCurrentTimestamp, which carries GMT+8 clock fields.
		Date now = getCurrentTimestamp();
		long diff = now.getTime() - birthdate.getTime();
		long numberOfdays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
		
		// Long division by 365 truncates before the value becomes a double, so 730 days give 2;
		// every year is taken as 365 days.
		double age = numberOfdays / 365;
		
		return (int)age;
	}
	
	public static void main(String [] args) {
		// Prints the parsed date and its DAY_OF_WEEK number, where Sunday is 1.
		Date date = getStrToDateTime("09/02/2024", "MM/dd/yyyy");
		
		System.out.println("Date: " + date);
		System.out.println(getDateDayOfTheWeek(date));
	}
}
