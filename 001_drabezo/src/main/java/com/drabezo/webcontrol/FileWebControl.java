/*
 * Renders a file-upload field as an HTML string. Each of the three argument overloads copies its
 * arguments into the base-class state and the fields, then calls the no-argument overload, which
 * reads only that state. In data-entry mode a label wraps a file input whose onchange calls
 * readDataURI, or readDataURIAndSubmit when an on-change link is set, passing the size limit, the
 * extensions as a JavaScript array, and the name. A hidden "txt"-prefixed input holding the
 * escaped data URI is written in every mode.
 */
package com.drabezo.webcontrol;

import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.StringUtil;

public class FileWebControl extends WebControlBase {
	
	private static final long serialVersionUID = 1L;

	public static final String WEB_CONTROL_TYPE_FILE = "FILE";

	private String labelClass;
	private String dataURI;
	/**
	 * Stays at the int default 0 unless an overload or the setter assigns it.
	 */
	private int maxSize;
	private String fileExtensionList[];
	private LinkDTO onChangeLink;
	
	public FileWebControl() {
		super.setWebControlType(WEB_CONTROL_TYPE_FILE);
		this.labelClass = "";
		// An empty data URI keeps the hidden input's value attribute from becoming the text
		// "null".
		this.dataURI = "";
	}

	public String getPrefix() {
		return "fi";
	}

	/**
	 * Sets no data URI, size limit or extension list, so those keep their current values: "", 0
	 * and null on a fresh instance.
	 */
	public String getFileWebControl(SessionInfo sessionInfo,
			String gridClass,
			String labelClass, 
			String label, 
			String name, 
			LinkDTO onChangeLink,
			String webControlSettings) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		this.labelClass = labelClass;
		super.setLabel(label);
		super.setName(name);
		this.onChangeLink = onChangeLink;
		super.setWebControlSettings(webControlSettings);
		return getFileWebControl();
	}
	
	public String getFileWebControl(SessionInfo sessionInfo,
			String gridClass,
			String labelClass, 
			String label, 
			String name, 
			String dataURI, 
			int maxSize, 
			String webControlSettings, 
			String fileExtensionList[]) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		this.labelClass = labelClass;
		super.setLabel(label);
		super.setName(name);
		this.dataURI = dataURI;
		this.maxSize = maxSize;
		super.setWebControlSettings(webControlSettings);
		this.fileExtensionList = fileExtensionList;
		return getFileWebControl();
	}
	
	/**
	 * The only overload that sets every field, so it selects the readDataURIAndSubmit branch
	 * whenever onChangeLink is non-null.
	 */
	public String getFileWebControl(SessionInfo sessionInfo,
			String gridClass,
			String labelClass, 
			String label, 
			String name, 
			String dataURI, 
			int maxSize, 
			String webControlSettings, 
			String fileExtensionList[], 
			LinkDTO onChangeLink) {
		super.setSessionInfo(sessionInfo);
		super.setGridClass(gridClass);
		this.labelClass = labelClass;
		super.setLabel(label);
		super.setName(name);
		this.dataURI = dataURI;
		this.maxSize = maxSize;
		super.setWebControlSettings(webControlSettings);
		this.fileExtensionList = fileExtensionList;
		this.onChangeLink = onChangeLink;
		return getFileWebControl();
	}
	
	public String getFileWebControl() {
		StringBuffer strBuff = new StringBuffer();
		// The wrapper div is written only for a non-empty grid class, and the closing tag uses the
		// same test so the tags stay balanced.
		if (!StringUtil.isEmpty(getGridClass()))
			strBuff.append("<div class = '" + getGridClass() + "'>");
		if (getSessionInfo().isCurrentLinkDataEntry()) {
			strBuff.append("<label ");
			strBuff.append("class = '" + labelClass + "' ");
			strBuff.append("for = '" + getPrefix() + getName() + "'>");
			strBuff.append("\t<input ");
			strBuff.append("\ttype = 'file' ");
			strBuff.append("\tid = '" + getPrefix() + getName() + "' ");
			strBuff.append("\tname = '" + getPrefix() + getName() + "' ");
			// With a size limit of 1024, name "Doc" and no link, this produces
			// onchange='readDataURI(this, 1024, <array>, "Doc")'. The inner double quotes keep the
			// single-quoted attribute intact. With a link set, the link's code is added as a fifth
			// argument.
			if (onChangeLink == null)
				strBuff.append("\tonchange = 'readDataURI(this, " + getMaxSize() + 
						", " + StringUtil.getJavascriptArray(getFileExtensionList()) + ", " +
						"\"" + getName() + "\")' ");
			else
				strBuff.append("\tonchange = 'readDataURIAndSubmit(this, " + getMaxSize() + 
				", " + StringUtil.getJavascriptArray(getFileExtensionList()) + ", " +
				"\"" + getName() + "\", " +
				"\"" + getOnChangeLink().getCode() + "\")' ");
			// The settings string is written as-is inside the input tag before it closes, so it
			// must hold valid attribute text.
			strBuff.append(super.getWebControlSettings());
			strBuff.append(" \t/>"); 
			if (!StringUtil.isEmpty(super.getLabel())) {
				strBuff.append(super.getLabel());
			}
			strBuff.append("</label>");
		}
		// This hidden input uses the "txt" prefix, not the file input's "fi" prefix, and is
		// written even outside data-entry mode.
		strBuff.append("<input type='hidden' id='txt" + getName() + "' name='txt" + getName() + "' value='" + escapeHtml(getDataURI()) + "' />");
		if (!StringUtil.isEmpty(getGridClass()))
			strBuff.append("</div>");
		return strBuff.toString();
	}

	/**
	 * Same five-character escaping as the other controls; null comes back as null.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (char c : s.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getLabelClass() {
		return labelClass;
	}

	public void setLabelClass(String labelClass) {
		this.labelClass = labelClass;
	}

	public LinkDTO getOnChangeLink() {
		return onChangeLink;
	}

	public void setOnChangeLink(LinkDTO onChangeLink) {
		this.onChangeLink = onChangeLink;
	}
	
	public String[] getFileExtensionList() {
		return fileExtensionList;
	}

	public void setFileExtensionList(String[] fileExtensionList) {
		this.fileExtensionList = fileExtensionList;
	}

	public String getDataURI() {
		return dataURI;
	}

	public void setDataURI(String dataURI) {
		this.dataURI = dataURI;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}
}
