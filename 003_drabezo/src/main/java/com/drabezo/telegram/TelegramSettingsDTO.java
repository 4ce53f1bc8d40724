/*
 * Carries the Telegram bot settings read by TelegramSettingsDAO: token, name, two URLs and an
 * update id, plus two string constants. Strings start empty and the id starts at 0, so a fresh
 * object returns no nulls until a setter stores one.
 */
package com.drabezo.telegram;

import com.drabezo.base.DTOBase;

public class TelegramSettingsDTO extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_TELEGRAMSETTINGS = "SESSION_TELEGRAMSETTINGS";
	public static final String SESSION_TELEGRAMSETTINGS_LIST = "SESSION_TELEGRAMSETTINGS_LIST";
	
	private String botToken = "";
	private String botName = "";
	private String botURL = "";
	private String botSupportURL = "";
	private int updateId = 0;
	
	public String getBotToken() {
		return botToken;
	}
	public void setBotToken(String botToken) {
		this.botToken = botToken;
	}
	public String getBotName() {
		return botName;
	}
	public void setBotName(String botName) {
		this.botName = botName;
	}
	public int getUpdateId() {
		return updateId;
	}
	public void setUpdateId(int updateId) {
		this.updateId = updateId;
	}

	public String getBotURL() {
		return botURL;
	}

	public void setBotURL(String botURL) {
		this.botURL = botURL;
	}
	public String getBotSupportURL() {
		return botSupportURL;
	}
	public void setBotSupportURL(String botSupportURL) {
		this.botSupportURL = botSupportURL;
	}

}
