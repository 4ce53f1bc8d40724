/*
 * Holds the calendar view for one session, the notes for the month in view, and a filter for who
 * may see each note. Month is zero-based as in java.util.Calendar, so nextMonth and previousMonth
 * wrap between 11 and 0 and move the year. getDayList lays the month out on a six-week grid. Notes
 * are fetched once, when the object is built, for the month that is current then.
 */
package com.drabezo;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.NoteDAO;
import com.drabezo.dto.NoteDTO;
import com.drabezo.util.DateTimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TPCalendar implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final String SESSION_TPCALENDAR="SESSION_TPCALENDAR";
	
	private int month = DateTimeUtil.getCurrentMonth();
	private int year = DateTimeUtil.getCurrentYear();
	
	/**
	 * The DAO receives month + 1 because the field is zero-based; for example, March is held as 2
	 * and queried as 3.
	 */
	private List<DTOBase>  noteList = new NoteDAO().getNoteByMonthYear(month + 1, year);	
	
	
	public List<NoteDTO> getViewableNoteList(String userCode, String userGroupCode){
		List<NoteDTO> viewableNoteList = new ArrayList<NoteDTO>();
		for (Object noteObj : noteList){
			NoteDTO note = (NoteDTO)noteObj;
			// A note passes if its viewer is ANYONE, or GROUP MATES with the owner's group equal
			// to userGroupCode, or SELF with the adder equal to userCode; every comparison ignores
			// case. Each list entry is cast to NoteDTO, so any other DTOBase type in the list
			// throws ClassCastException.
			if (note.getViewer().equalsIgnoreCase("ANYONE") || 
					(note.getViewer().equalsIgnoreCase("GROUP MATES") && note.getOwnerUserGroupCode().equalsIgnoreCase(userGroupCode)) ||  
					(note.getViewer().equalsIgnoreCase("SELF") && note.getAddedBy().equalsIgnoreCase(userCode))){
				viewableNoteList.add(note);
			}
		}
		return viewableNoteList;
	}
	
	
	public boolean isDayHasViewableNotes(int day, String userCode, String userGroupCode){
		boolean isDayViewable = false;
		for (NoteDTO note  : getViewableNoteList(userCode, userGroupCode)){
			if (DateTimeUtil.getDateDay(note.getDate()) == day)
				isDayViewable = true;
		}
		return isDayViewable;
	}
	
	
	
	
	public void nextMonth(){
		if (month == 11){
			month = 0;
			year++;
		} else
			month++;
	}
	
	
	public void previousMonth(){
		if (month == 0){
			month = 11;
			year--;
		} else
			month--;
	}
	
	
	public int[] getDayList(){
		Calendar cal = Calendar.getInstance();
		cal.set(year, month, 1);
		
		int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);  //how many days this month
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;    //starts 1-7 where 1 = SUN
		
		// The grid has 42 cells, six weeks of seven days, with Sunday in column 0, and unused
		// cells stay 0. For a 30-day month starting on a Wednesday, DAY_OF_WEEK is 4, so days 1 to
		// 30 fill indices 3 to 32.
		int[] dayList = new int[42];
		int day = 1;
		for (int i=dayOfWeek; i < maxDays+dayOfWeek; i++){
			dayList[i] = day;
			day++;
		}
		
		return dayList;
	}
	
	
	public String getMonthName(){
		return DateTimeUtil.getMonthName(this.month);
	}
	
	
	
	
	public int getMonth() {
		return month;
	}
	public int getYear() {
		return year;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public void setYear(int year) {
		this.year = year;
	}

	public List<DTOBase> getNoteList() {
		return noteList;
	}

	public void setNoteList(List<DTOBase> noteList) {
		this.noteList = noteList;
	}

	
}
