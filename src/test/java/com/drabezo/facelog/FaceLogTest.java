/*
 * Writes face logs for a user code unique to each test instance and reads them back through the
 * face-log DAO and helpers: by user, by day and by day range, by last log code, and by sent flag.
 * The init-date test shows that setting a new init date empties the face-log table, so that test
 * acts on whatever logs are present. The access test reads only seeded access codes.
 */
package com.drabezo.facelog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.drabezo.Db;
import com.drabezo.base.DTOBase;
import com.drabezo.facelogaccess.FaceLogAccessDAO;
import com.drabezo.facelogaccess.FaceLogAccessDTO;

class FaceLogTest {

	private final String userCode = "T" + System.nanoTime();

	/**
	 * Builds an unsaved log for this instance's user and uses the same value as the log code, so
	 * the last-by-log-code lookup finds only this run's logs.
	 */
	private FaceLogDTO log(String time, boolean isIn) {
		FaceLogDTO faceLog = new FaceLogDTO();
		faceLog.getUser().setCode(userCode);
		faceLog.setLogCode(userCode);
		faceLog.setTimeLog(Timestamp.valueOf(time));
		faceLog.setIn(isIn);
		faceLog.setLocation("Main gate");
		return faceLog;
	}

	/**
	 * Lists are compared by row id, because each read returns new objects.
	 */
	private static List<Integer> ids(List<DTOBase> list) {
		return list.stream().map(DTOBase::getId).collect(Collectors.toList());
	}

	@Test
	void logsReadBackByUserDateRangeAndLogCode() {
		FaceLogDAO dao = new FaceLogDAO();
		dao.executeAdd(log("2031-01-16 08:05:00", true));
		List<DTOBase> list = new ArrayList<DTOBase>();
		list.add(log("2031-01-15 08:00:00", true));
		list.add(log("2031-01-15 17:30:00", false));
		dao.executeAddList(list);

		List<DTOBase> day = dao.getFaceLogListByUserCodeTimeLogDate(userCode, "2031-01-15");
		assertEquals(2, day.size());
		// With the in flag the helper gives the time of that day's in log, and with the out flag
		// the time of the out log, each as a 12-hour time: the evening log becomes "05:30 PM".
		assertEquals("08:00 AM", FaceLogUtil.getFaceLogListByDate(day, Timestamp.valueOf("2031-01-15 00:00:00"), true));
		assertEquals("05:30 PM", FaceLogUtil.getFaceLogListByDate(day, Timestamp.valueOf("2031-01-15 00:00:00"), false));
		List<DTOBase> all = dao.getFaceLogListByUserCode(userCode);
		// All three logs fall in the same month: the single add and the two from the list.
		assertEquals(3, FaceLogUtil.getFaceLogListByMonthYear(all, Timestamp.valueOf("2031-01-01 00:00:00")).size());
		assertTrue(ids(dao.getFaceLogListByTimeLogDateFromTo("2031-01-15", "2031-01-16")).containsAll(ids(all)));
		// The last log by code is the one with the latest time, the log written alone, and it must
		// also appear in that day's listing.
		assertTrue(ids(dao.getFaceLogListByTimeLogDate("2031-01-16")).contains(dao.getFaceLogLastByLogCode(userCode).getId()));
		assertEquals(Timestamp.valueOf("2031-01-16 08:05:00"), dao.getFaceLogLastByLogCode(userCode).getTimeLog());
		assertTrue(ids(dao.getFaceLogList()).containsAll(ids(all)));
	}

	@Test
	void markedLogsLeaveTheNotSentListWhichKeepsItsLimitInTimeOrder() {
		FaceLogDAO dao = new FaceLogDAO();
		List<DTOBase> list = new ArrayList<DTOBase>();
		// The year is chosen to put these logs before any other unsent ones, and the earlier of
		// the two is added second.
		list.add(log("2000-01-02 08:00:00", true));
		list.add(log("2000-01-01 08:00:00", true));
		dao.executeAddList(list);
		List<DTOBase> mine = dao.getFaceLogListByUserCode(userCode);

		List<DTOBase> notSent = dao.getFaceLogListNotSentWithLimit(1);
		// A limit of one returns only the earliest unsent log, which must also be the first of
		// this user's own listing.
		assertEquals(ids(mine.subList(0, 1)), ids(notSent));
		// Updating the list marks every log in it as sent, so none of them stays in the not-sent
		// list.
		dao.executeUpdateList(mine);
		assertTrue(dao.getFaceLogListByUserCode(userCode).stream().allMatch(f -> ((FaceLogDTO) f).isSent()));
		assertTrue(dao.getFaceLogListNotSentWithLimit(1000).stream().noneMatch(f -> ids(mine).contains(f.getId())));
	}

	@Test
	void newInitDateEmptiesTheFaceLogAndIsSetAlsoWhenTheLogIsEmpty() throws Exception {
		new FaceLogDAO().executeAdd(log("2031-01-15 08:00:00", true));
		FaceLogSettingsDAO dao = new FaceLogSettingsDAO();
		dao.executeUpdateInitDate(Timestamp.valueOf("2031-02-01 09:00:00"));
		assertTrue(new FaceLogDAO().getFaceLogList().isEmpty());
		// Only the date part of the new init timestamp is stored.
		assertEquals("2031-02-01", Db.value("SELECT init_date FROM face_log_settings WHERE id=?", dao.getFaceLogSettings().getId()));

		// back to the seeded date, with nothing left to delete
		dao.executeUpdateInitDate(Timestamp.valueOf("2024-01-01 00:00:00"));
		assertEquals("2024-01-01", Db.value("SELECT init_date FROM face_log_settings"));
	}

	@Test
	void accessCodesLeadToTheirUser() {
		FaceLogAccessDAO dao = new FaceLogAccessDAO();
		assertEquals("000000000002", dao.getFaceLogAccessByAccessCode("RFID-0004417788").getUserCode());
		// A user's access entries come back with the QR code entry before the RFID entry.
		assertEquals(List.of(FaceLogAccessDTO.ACCESS_TYPE_QRCODE, FaceLogAccessDTO.ACCESS_TYPE_RFID), dao.getFaceLogAccessListByUserCode("000000000002")
				.stream().map(a -> ((FaceLogAccessDTO) a).getAccessType()).collect(Collectors.toList()));
	}
}
