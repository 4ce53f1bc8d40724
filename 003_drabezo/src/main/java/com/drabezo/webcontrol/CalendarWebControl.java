/*
 * Builds an HTML month calendar as one string for the month that holds the given date. The output
 * is a month-and-year header, then a row of day names with Sunday shaded, then week rows.
 * runningDate advances one day per filled cell. The first row starts at the first date's column,
 * and later rows keep filling until the last date, leaving the remaining cells empty. setDateStr
 * writes each day number, badges the current date and adds an empty div whose id is built from the
 * date.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.WebControlBase;
import com.drabezo.util.DateTimeUtil;

import java.util.Date;

public class CalendarWebControl extends WebControlBase {

	private static final long serialVersionUID = 1L;

	public String getCalendar(Date date) {
		StringBuffer strBuff = new StringBuffer();
		Date firstDate = DateTimeUtil.getFirstDate(date);	// first day of the given month date
		Date lastDate = DateTimeUtil.getLastDate(date); 	// last day of the given month date
		Date runningDate = firstDate;
		String[] dayStr = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
		String sundayColorStr = "#f7eceb";	
		
		// The loop below runs rows 0 to totalRow inclusive, so 4 gives five week rows and 5 gives
		// six. For example, a 31-day month whose first date sits in column 5 gives 31 + 5 = 36,
		// which is above 35, so six rows are drawn.
		int totalRow = 4;	// default value
		// check if row is 5 
		if((DateTimeUtil.getDateDayOfTheMonth(lastDate)+getFirstDayColumnIndex(firstDate)) > 35) {
			totalRow = 5;
		}
		int firstDayColumnIndex = getFirstDayColumnIndex(firstDate);
		
		// Header
		strBuff.append("<div class='col-sm-12 no-padding text-center' style='font-weight: 800'>");
		strBuff.append(DateTimeUtil.getDateTimeToStr(date, "MMMM")+" "+DateTimeUtil.getDateTimeToStr(date, "yyyy"));
		strBuff.append("</div>");
		
		// Calendar
		strBuff.append("<div class='col-sm-12 no-padding table-responsive'>");
		strBuff.append("	<table class='table table-bordered'>");
		strBuff.append("		<tr>");
		
		// Day
		for(int i=0; i<dayStr.length; i++) {
			if(i == 0) {
				strBuff.append("		<td align='center' style='font-weight: 800' bgcolor='"+sundayColorStr+"'>");
			} else {			
				strBuff.append("		<td align='center' style='font-weight: 800'>");
			}
			strBuff.append(dayStr[i]);
			strBuff.append("		</td>");
		}
		strBuff.append("		</tr>");

		// Days in month
		for(int row=0; row<=totalRow; row++) {
			strBuff.append("	<tr>");
			// Column 0 is shaded like the Sun header so the date columns line up with dayStr.
			for(int col=0; col<=6; col++) {
				if(col == 0) {
					strBuff.append("<td bgcolor='"+sundayColorStr+"'>");
				} else {
					strBuff.append("<td>");
				}
				// Row 0
				if(row==0) {  
					// Display after first date
					if(col >= firstDayColumnIndex) {				
						// set date label			
						setDateStr(strBuff, runningDate);											
						runningDate = DateTimeUtil.addDay(runningDate, 1);
					}					
				} else {
					// Display before last date
					if(lastDate.after(runningDate) || (DateTimeUtil.isDateEqual(lastDate, runningDate))) {
						// set date label								
						setDateStr(strBuff, runningDate);
						runningDate = DateTimeUtil.addDay(runningDate, 1);
					}					
				}
				strBuff.append("	</td>");
			}
			strBuff.append("	</tr>");
		}
		
		strBuff.append("	</table>");
		strBuff.append("</div>");		
		
		return strBuff.toString();
	}
	
	
	private void setDateStr(StringBuffer strBuff, Date runningDate) {
		// highlight current date
		if(DateTimeUtil.isDateEqual(DateTimeUtil.getCurrentTimestamp(), runningDate)) {
			strBuff.append("<div class='col-sm-3'><span class='badge badge-danger' style='color:white; font-weight: bold'> "+DateTimeUtil.getDateDayOfTheMonth(runningDate)+" </span></div>");							
		} else {
			strBuff.append("<div class='col-sm-3'><span style='color:black; font-weight: bold'>"+DateTimeUtil.getDateDayOfTheMonth(runningDate)+"</span></div>");						
		}
		strBuff.append("	<div class='col-sm-9'></div>");
		// The id joins div with the date formatted as MMddyyyy, which gives each day cell a
		// distinct element id within the month.
		strBuff.append("	<div class='col-sm-12' id='div"+DateTimeUtil.getDateTimeToStr(runningDate, "MMddyyyy")+"'></div>");		
	}
	
	/**
	 * Returns dayOfTheWeek minus one when that falls between 0 and 6, and 0 otherwise. A
	 * day-of-week value of 1 therefore lands in column 0, the Sun column.
	 */
	private int getFirstDayColumnIndex(Date firstDate) {
		int val = 0;
		int dayOfTheWeek = DateTimeUtil.getDateDayOfTheWeek(firstDate);
		
		for(int i=0; i<=6; i++) {
			if((dayOfTheWeek - 1) == i) {
				val = i;
				break;
			}
		}
		return val;
	}
}
