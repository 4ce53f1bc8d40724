/*
 * Static filters over face log lists: one keeps the logs from a given month and year, the other
 * renders one day's in or out times as a single string.
 */
package com.drabezo.facelog;

import com.drabezo.base.DTOBase;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FaceLogUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps a log when both its month and year equal those of date, ignoring the day, so a date in
	 * some March matches every log from that March and none from March of another year.
	 */
	public static List<DTOBase> getFaceLogListByMonthYear(List<DTOBase> faceLogList, Date date) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		for (DTOBase faceLogObj : faceLogList) {
			FaceLogDTO faceLog = (FaceLogDTO) faceLogObj;
			if ((DateTimeUtil.getDateMonth(faceLog.getTimeLog()) == DateTimeUtil.getDateMonth(date))
					&& (DateTimeUtil.getDateYear(faceLog.getTimeLog()) == DateTimeUtil.getDateYear(date))) {
				list.add(faceLog);
			}
		}
		return list;
	}

	/**
	 * Collects logs on the same day as date whose in flag equals isIn, formats each time as hh:mm
	 * a and joins them in list order; with no match it returns an empty string, and e.g. two
	 * in-logs and one out-log that day with isIn true give two times.
	 */
	public static String getFaceLogListByDate(List<DTOBase> faceLogList, Date date, boolean isIn) {
		String times = "";
		for (DTOBase faceLogObj : faceLogList) {
			FaceLogDTO faceLog = (FaceLogDTO) faceLogObj;
			if (DateTimeUtil.isDateEqual(faceLog.getTimeLog(), date)) {
				if (isIn) {
					if (faceLog.isIn()) {
						// The two-space separator is added only once times is non-empty, so the
						// result has no leading gap.
						if (!StringUtil.isEmpty(times)) {
							times += "  ";
						}
						times += DateTimeUtil.getDateTimeToStr(faceLog.getTimeLog(), "hh:mm a");
					}
				} else {
					if (!faceLog.isIn()) {
						if (!StringUtil.isEmpty(times)) {
							times += "  ";
						}
						times += DateTimeUtil.getDateTimeToStr(faceLog.getTimeLog(), "hh:mm a");
					}
				}
			}
		}
		return times;
	}

}
