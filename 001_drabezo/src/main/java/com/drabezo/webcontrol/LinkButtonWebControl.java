/*
 * Renders a button or an anchor that starts a client-side action. The constructors fill different
 * subsets of state, and getLinkButtonWebControl builds the markup from it. The element is written
 * only in data-entry mode and when objId is not -1; otherwise only the optional grid wrapper
 * appears. The click handler is chosen from actionLink, objId and objCode in a fixed order.
 * objCode has no constructor parameter and is set only through its setter.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.StringUtil;

public class LinkButtonWebControl extends WebControlBase {

	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_LINK_BUTTON = "LINK BUTTON";

	private String linkButtonClass;
	private String spanClass;
	private boolean isButton;
	/**
	 * Defaults to 0 in constructors that do not take it. The value 0 means there is no numeric
	 * record, so objCode or openLink is used instead.
	 */
	private int objId;
	private String objCode;
	private LinkDTO actionLink;
	
	public LinkButtonWebControl(SessionInfo sessionInfo, 
			String gridClass, String linkButtonClass, String spanClass, String label, boolean isButton, int objId, LinkDTO actionLink) {
		super.setSessionInfo(sessionInfo);
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		super.setGridClass(gridClass);
		this.linkButtonClass = linkButtonClass;
		this.spanClass = spanClass;
		super.setLabel(label);
		this.isButton = isButton;
		this.objId = objId;
		this.actionLink = actionLink;
	}
	
	public LinkButtonWebControl(SessionInfo sessionInfo, 
			String gridClass, String linkButtonClass, String spanClass, String label, boolean isButton, LinkDTO actionLink) {
		super.setSessionInfo(sessionInfo);
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		super.setGridClass(gridClass);
		this.linkButtonClass = linkButtonClass;
		this.spanClass = spanClass;
		super.setLabel(label);
		this.isButton = isButton;
		this.actionLink = actionLink;
	}

	/**
	 * This constructor leaves isButton false and sets no grid class or label, so it renders a bare
	 * anchor, with only the span icon as content when spanClass is set.
	 */
	public LinkButtonWebControl(SessionInfo sessionInfo, 
			String linkButtonClass, String spanClass, LinkDTO actionLink) {
		super.setSessionInfo(sessionInfo);
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		this.linkButtonClass = linkButtonClass;
		this.spanClass = spanClass;
		this.actionLink = actionLink;
	}

	/**
	 * No action link is set here, so the settings string becomes the element's attributes, such as
	 * its own handler.
	 */
	public LinkButtonWebControl(SessionInfo sessionInfo, 
			String gridClass, String linkButtonClass, String spanClass, String label, boolean isButton, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		super.setGridClass(gridClass);
		this.linkButtonClass = linkButtonClass;
		this.spanClass = spanClass;
		super.setLabel(label);
		this.isButton = isButton;
		super.setWebControlSettings(webControlSettings);
	}
	
	public LinkButtonWebControl(SessionInfo sessionInfo, 
			String linkButtonClass, String spanClass, boolean isButton, String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setWebControlType(WEB_CONTROL_TYPE_LINK_BUTTON);
		this.linkButtonClass = linkButtonClass;
		this.spanClass = spanClass;
		this.isButton = isButton;
		super.setWebControlSettings(webControlSettings);
	}

	
	public String getLinkButtonWebControl() {
		StringBuffer strBuff = new StringBuffer();
		if (!StringUtil.isEmpty(getGridClass()))
			strBuff.append("<div class='" + getGridClass() + "' >");
		// An objId of -1 hides the control
		if (getSessionInfo().isCurrentLinkDataEntry() && objId != -1) {
			if (isButton) {
				strBuff.append("\t<button type='button' class='" + linkButtonClass + "' ");
			} else {
				strBuff.append("\t<a href='#' class='" + linkButtonClass + "' ");
			}
			// When actionLink is present the settings are not written at all. objId 0 with no
			// objCode calls openLink with the link code. A non-zero objId is passed unquoted: id
			// 42 and code "EDIT" give recordAction(42,'EDIT'). Otherwise objCode is passed as a
			// quoted string.
			if (actionLink == null) {
				strBuff.append(getWebControlSettings() + ">");
			} else if (objId == 0 && StringUtil.isEmpty(objCode)){
				strBuff.append("onclick=\"openLink('" + actionLink.getCode() + "')\" >");
			} else if (objId != 0) {
				strBuff.append("onclick=\"recordAction(" + objId + ",'" + actionLink.getCode() + "')\" >");
			} else {
				strBuff.append("onclick=\"recordAction('" + objCode + "','" + actionLink.getCode() + "')\" >");
			}
			// The icon span comes before the label text, so an icon-only control needs just a span
			// class.
			if (!StringUtil.isEmpty(spanClass))
				strBuff.append("<span class='" + spanClass + "'></span>");
			if (!StringUtil.isEmpty(getLabel())) {
				strBuff.append(getLabel());
			}
			// The closing tag is chosen by the same isButton test as the opening tag, so changing
			// one branch means changing both.
			if (isButton) {
				strBuff.append("</button>");
			} else {
				strBuff.append("</a>");
			}
		}
		// Matches the conditional opening div, so a hidden control still leaves an empty wrapper
		// when a grid class is set.
		if (!StringUtil.isEmpty(getGridClass()))
			strBuff.append("</div>");
		return strBuff.toString();
	}

	public String getLinkButtonClass() {
		return linkButtonClass;
	}

	public void setLinkButtonClass(String linkButtonClass) {
		this.linkButtonClass = linkButtonClass;
	}

	public String getSpanClass() {
		return spanClass;
	}

	public void setSpanClass(String spanClass) {
		this.spanClass = spanClass;
	}

	public boolean isButton() {
		return isButton;
	}

	public void setButton(boolean isButton) {
		this.isButton = isButton;
	}

	public int getObjId() {
		return objId;
	}

	public void setObjId(int objId) {
		this.objId = objId;
	}

	public LinkDTO getActionLink() {
		return actionLink;
	}

	public void setActionLink(LinkDTO actionLink) {
		this.actionLink = actionLink;
	}

	public String getObjCode() {
		return objCode;
	}

	/**
	 * The only way to supply a string identifier, which is used only when objId is 0 and an action
	 * link is set.
	 */
	public void setObjCode(String objCode) {
		this.objCode = objCode;
	}
}
