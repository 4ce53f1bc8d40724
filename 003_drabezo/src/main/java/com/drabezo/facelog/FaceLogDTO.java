/*
 * Records one face-log event: the user, a log code, the time, an in/out flag, the location and
 * whether the entry has been sent.
 */
package com.drabezo.facelog;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;

import java.sql.Timestamp;

public class FaceLogDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	private UserDTO user;
	private String logCode="";
	/**
	 * timeLog stays null until set; isIn and isSent both start false.
	 */
	private Timestamp timeLog=null;
	private boolean isIn=false;
	private String location="";
	private boolean isSent=false;
	
	/**
	 * The user is created here because FaceLogDAO.rsToObj sets its code through getUser().
	 */
	public FaceLogDTO (){
		this.user = new UserDTO();
	}

	public UserDTO getUser() {
		return user;
	}

	public String getLogCode() {
		return logCode;
	}

	public void setLogCode(String logCode) {
		this.logCode = logCode;
	}

	public Timestamp getTimeLog() {
		return timeLog;
	}

	public void setTimeLog(Timestamp timeLog) {
		this.timeLog = timeLog;
	}

	public boolean isIn() {
		return isIn;
	}

	/**
	 * setIn and isIn follow the bean pattern for a boolean property named in, not isIn.
	 */
	public void setIn(boolean isIn) {
		this.isIn = isIn;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isSent() {
		return isSent;
	}

	public void setSent(boolean isSent) {
		this.isSent = isSent;
	}
}
