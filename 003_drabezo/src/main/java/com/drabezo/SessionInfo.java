/*
 * Holds one user's navigation state. Field initializers load the links, general settings, face-log
 * settings and Telegram settings through DAOs before the constructor body runs. The constructor
 * then makes the link with code "GH" both home and current. setCurrentLink pushes the outgoing
 * link onto the history, and getPreviousLink reads it back. The module lookups take a root name
 * from the current link's class name and find sibling links in linkList whose class names are
 * built from that root.
 */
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
	 * Loaded again for each new session; all the code and class-name lookups below search this
	 * list.
	 */
	private List<DTOBase> linkList=new LinkDAO().getLinkList();
	/**
	 * Grows by one on each setCurrentLink call; its last entry is the link shown before the
	 * current one.
	 */
	private List<DTOBase> historyLinkList;
	private UserDTO currentUser;
	private LinkDTO currentLink;
	private LinkDTO homeLink;
	private SettingsDTO settings=new SettingsDAO().getSettings();
	private FaceLogSettingsDTO faceLogSettings=new FaceLogSettingsDAO().getFaceLogSettings();
	private TelegramSettingsDTO telegramSettings=new TelegramSettingsDAO().getTelegramSettings();
	private String linkPurpose;
	private LinkDTO callBackLink;
	private boolean isTransactionFinished;
	
	/**
	 * The field initializers have already filled linkList, so the "GH" lookup can search it here.
	 */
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
	 * Matches by code ignoring case, not by identity. The linkList parameter hides the field of
	 * the same name.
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
	 * Throws IndexOutOfBoundsException on an empty history; isPreviousLinkNotSubmitLink tests
	 * isEmpty first for that reason.
	 */
	public LinkDTO getPreviousLink(){
		return (LinkDTO) historyLinkList.get(historyLinkList.size()-1);
	}
	
	/**
	 * True only if one entry of the user's link assignments has both the current link's code and
	 * the given purpose, each compared ignoring case.
	 */
	public boolean isCurrentUserInCurrentLinkHasPurpose(String purpose){
		for (DTOBase linkUserObj: currentUser.getLinkUserList()){
			LinkUserDTO linkUser=(LinkUserDTO) linkUserObj;
			if (linkUser.getLink().getCode().equalsIgnoreCase(currentLink.getCode()) && linkUser.getPurpose().equalsIgnoreCase(purpose)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Data entry = the current link is a form page (Add/Update<Root>Action); submit and confirm
	 * pages show their data read-only.
	 */
	public boolean isCurrentLinkDataEntry(){
		return isLinkExist(getBeforeTransactionLinkList(), currentLink);
	}
	
	/**
	 * The link of the current user's links with that code, or null.
	 */
	private LinkDTO getUserLink(String linkCode){
		// Returns the first assignment whose link code matches; any later duplicates are ignored.
		for (DTOBase linkUserObj: currentUser.getLinkUserList()){
			LinkUserDTO linkUser=(LinkUserDTO) linkUserObj;
			if (linkUser.getLink().getCode().equalsIgnoreCase(linkCode)){
				return linkUser.getLink();
			}
		}
		return null;
	}
	
	public boolean isCurrentUserHasLink(String linkCode){
		return getUserLink(linkCode) != null;
	}
	
	/**
	 * A link of the current user's links, else of this session's linkList (default and guest links
	 * such as "9904" or "G001" are not assigned to users). Null when neither has it.
	 */
	public LinkDTO getCurrentUserLink(String linkCode){
		LinkDTO link=getUserLink(linkCode);
		return link != null ? link : (LinkDTO) DTOUtil.getObjByCode(linkList, linkCode);
	}
	
	/**
	 * Matches the simple class name ignoring case. Null when no link has it.
	 */
	public LinkDTO getLinkByClassName(String className){
		// Returns the first match in linkList order.
		for (DTOBase linkDTO:linkList){
			LinkDTO link=(LinkDTO) linkDTO;
			if (link.getClassName().equalsIgnoreCase(className)){
				return link;
			}
		}
		return null;
	}
	
	/**
	 * Links are named <Verb><Root>[Submit|Confirm]Action. Example: "UpdateUserSubmitAction" gives
	 * "User".
	 */
	private String getCurrentLinkRootName(){
		return currentLink.getClassName().replaceAll("(Submit|Confirm)?Action$", "").replaceAll("^(Add|Update|Delete|List|Search)", "");
	}
	
	/**
	 * Links of the current module whose class name matches the pattern, ignoring case.
	 */
	private List<DTOBase> getCurrentLinkListByClassName(String verbs, String suffix){
		List<DTOBase> list=new ArrayList<DTOBase>();
		for (DTOBase linkDTO:linkList){
			// matches() must cover the whole class name, and verbs, root and suffix go into the
			// pattern unescaped. With current link "UpdateUserSubmitAction", getSubmitLinkList
			// tests "(?i)(Add|Update|Delete|Search)UserSubmitAction". That accepts
			// "AddUserSubmitAction" but not "AddUserAction".
			if (((LinkDTO) linkDTO).getClassName().matches("(?i)(" + verbs + ")" + getCurrentLinkRootName() + suffix)){
				list.add(linkDTO);
			}
		}
		return list;
	}
	
	public List<DTOBase> getBeforeTransactionLinkList(){
		return getCurrentLinkListByClassName("Add|Update", "Action");
	}
	
	public List<DTOBase> getSubmitLinkList(){
		return getCurrentLinkListByClassName("Add|Update|Delete|Search", "SubmitAction");
	}
	
	public List<DTOBase> getConfirmLinkList(){
		return getCurrentLinkListByClassName("Add|Update|Delete", "ConfirmAction");
	}
	
	/**
	 * Never null: an empty LinkDTO when the current module has no search link.
	 */
	public LinkDTO getSearchLink(){
		LinkDTO link=getLinkByClassName("Search" + getCurrentLinkRootName() + "SubmitAction");
		return link == null ? new LinkDTO() : link;
	}
	
	/**
	 * Never null: an empty LinkDTO when the current module has no list link.
	 */
	public LinkDTO getListLink(){
		LinkDTO link=getLinkByClassName("List" + getCurrentLinkRootName() + "Action");
		return link == null ? new LinkDTO() : link;
	}
	
	/**
	 * Unlike getSearchLink and getListLink, this and getDeleteSubmitLink return null when the
	 * module lacks the link.
	 */
	public LinkDTO getUpdateLink(){
		return getLinkByClassName("Update" + getCurrentLinkRootName() + "Action");
	}
	
	public LinkDTO getDeleteSubmitLink(){
		return getLinkByClassName("Delete" + getCurrentLinkRootName() + "SubmitAction");
	}
	
	/**
	 * False when the previous link is a ...SubmitAction; true on an empty history.
	 */
	public boolean isPreviousLinkNotSubmitLink(){
		// A null entry in the history also counts as not a submit link. Such an entry appears when
		// the current link was null at the time of a setCurrentLink call.
		return historyLinkList.isEmpty() || getPreviousLink() == null || !getPreviousLink().getClassName().endsWith("SubmitAction");
	}
	
	public LinkDTO getCallBackLink() {
		return callBackLink;
	}
	
	public void setCallBackLink(LinkDTO callBackLink) {
		this.callBackLink = callBackLink;
	}
	
	public boolean isTransactionFinished() {
		return isTransactionFinished;
	}
	
	public void setTransactionFinished(boolean isTransactionFinished) {
		this.isTransactionFinished = isTransactionFinished;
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
		// The old link must be pushed before it is replaced. Setting the same link again still
		// adds a duplicate history entry.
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

	/**
	 * Builds one session, which runs every DAO load in the field initializers.
	 */
	public static void main(String[] args){
		new SessionInfo();
		
	}

}
