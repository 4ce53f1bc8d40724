package com.drabezo;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.SettingsDAO;
import com.drabezo.dto.SettingsDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.facelog.FaceLogSettingsDAO;
import com.drabezo.facelog.FaceLogSettingsDTO;
import com.drabezo.link.LinkDAO;
import com.drabezo.link.LinkDTO;
import com.drabezo.linkuser.LinkUserDTO;
import com.drabezo.telegram.TelegramSettingsDAO;
import com.drabezo.telegram.TelegramSettingsDTO;
import com.drabezo.util.DTOUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SessionInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public static final String SESSION_INFO="SESSION_INFO";

	/**
	 * Field initializers run before the constructor body, so every new session queries these DAOs,
	 * and linkList is filled before the "GH" lookup below.
	 */
	private List<DTOBase> linkList=new LinkDAO().getLinkList();
	private List<DTOBase> historyLinkList;
	private UserDTO currentUser;
	private LinkDTO currentLink;
	private LinkDTO homeLink;
	private SettingsDTO settings=new SettingsDAO().getSettings();
	private FaceLogSettingsDTO faceLogSettings=new FaceLogSettingsDAO().getFaceLogSettings();
	private TelegramSettingsDTO telegramSettings=new TelegramSettingsDAO().getTelegramSettings();
	private String linkPurpose;
	
	public SessionInfo(){
		historyLinkList=new ArrayList<DTOBase>();
		currentUser=new UserDTO();
		homeLink=(LinkDTO) DTOUtil.getObjByCode(linkList, "GH");
		currentLink=homeLink;
		linkPurpose="";
	}
	
	public void setUser(UserDTO user){
		this.currentUser=user;
	}
	
	/**
	 * Matches by code ignoring case, and searches the list passed in, not this session's linkList.
	 */
	public boolean isLinkExist(List<DTOBase> linkList, LinkDTO link){
		for (DTOBase linkDTO:linkList){
			LinkDTO l=(LinkDTO) linkDTO;
			if (l.getCode().equalsIgnoreCase(link.getCode())){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Throws IndexOutOfBoundsException while history is empty. Nothing is removed, so repeated
	 * calls return the same link.
	 */
	public LinkDTO getPreviousLink(){
		return (LinkDTO) historyLinkList.get(historyLinkList.size()-1);
	}
	
	public boolean isCurrentUserInCurrentLinkHasPurpose(String purpose){
		for (DTOBase linkUserObj: currentUser.getLinkUserList()){
			LinkUserDTO linkUser=(LinkUserDTO) linkUserObj;
			// Both link code and purpose compare ignoring case.
			if (linkUser.getLink().getCode().equalsIgnoreCase(currentLink.getCode()) && linkUser.getPurpose().equalsIgnoreCase(purpose)){
				return true;
			}
		}
		return false;
	}

	public List<DTOBase> getLinkList() {
		return linkList;
	}

	public void setLinkList(List<DTOBase> linkList) {
		this.linkList = linkList;
	}

	public List<DTOBase> getHistoryLinkList() {
		return historyLinkList;
	}

	public void setHistoryLinkList(List<DTOBase> historyLinkList) {
		this.historyLinkList = historyLinkList;
	}

	public UserDTO getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(UserDTO currentUser) {
		this.currentUser = currentUser;
	}

	public LinkDTO getCurrentLink() {
		return currentLink;
	}

	public void setCurrentLink(LinkDTO currentLink) {
		// The outgoing link is pushed before replacing it, so the first push is the home link set
		// by the constructor.
		historyLinkList.add(this.currentLink);
		this.currentLink = currentLink;
	}

	public LinkDTO getHomeLink() {
		return homeLink;
	}

	public void setHomeLink(LinkDTO homeLink) {
		this.homeLink = homeLink;
	}

	public SettingsDTO getSettings() {
		return settings;
	}

	public void setSettings(SettingsDTO settings) {
		this.settings = settings;
	}

	public FaceLogSettingsDTO getFaceLogSettings() {
		return faceLogSettings;
	}

	public void setFaceLogSettings(FaceLogSettingsDTO faceLogSettings) {
		this.faceLogSettings = faceLogSettings;
	}

	public TelegramSettingsDTO getTelegramSettings() {
		return telegramSettings;
	}

	public void setTelegramSettings(TelegramSettingsDTO telegramSettings) {
		this.telegramSettings = telegramSettings;
	}

	public String getLinkPurpose() {
		return linkPurpose;
	}

	public void setLinkPurpose(String linkPurpose) {
		this.linkPurpose = linkPurpose;
	}

	public static void main(String[] args){
		new SessionInfo();
		
	}

}
