/*
 * Generates source text for a DTO's action classes and JSP pages by reading a template file and
 * replacing placeholder words with names derived from dtoName, link codes looked up through
 * SessionInfo, and statements built from webControlList. Callers set dtoName, actionList and
 * webControlList first. Every derived name comes from getDTORootName, which strips the last three
 * characters of dtoName. getSourceCode fills class templates and getJSPCode fills JSP templates.
 * getTemplatePath and getTargetPath give the template folder and the target action folder for a
 * workspace.
 */
package com.drabezo;

import com.drabezo.base.WebControlBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.FileUtil;
import com.drabezo.util.StringUtil;
import com.drabezo.webcontrol.CheckBoxWebControl;
import com.drabezo.webcontrol.ComboBoxWebControl;
import com.drabezo.webcontrol.TextBoxWebControl;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkManager implements Serializable
{
	private static final long serialVersionUID = 1L;
	public static final String SESSION_LINKMANAGER = "SESSION_LINKMANAGER";
	public static final String SESSION_LINKMANAGER_LIST = "SESSION_LINKMANAGER_LIST";
	
	public static final String TEMPLATE_TYPE_CLASS = "CLASS";
	public static final String TEMPLATE_TYPE_JSP = "JSP";
	
	
	private String dtoName;
	private List<LinkDTO> linkList;
	private List<WebControlBase> webControlList;
	private String[] actionList;
	
	public LinkManager()
	{
		this.dtoName = "";
		this.linkList = new ArrayList<LinkDTO>();
		this.webControlList = new ArrayList<WebControlBase>();
		// Stays null until setActionList is called, and the hasAction methods iterate it, so they
		// and getSourceCode throw NullPointerException if called before it is set.
		this.actionList = null;
	}
	
	
	/**
	 * Needs an exact, case-insensitive match of a whole element: "add" counts, "AddNew" does not.
	 * A null element throws.
	 */
	public boolean hasActionAdd()
	{
		boolean isAdd = false;
		for(String action : actionList)
		{
			if(action.equalsIgnoreCase("Add"))
			{
				isAdd = true;
				break;
			}
		}
		
		return isAdd;
	}
	
	public boolean hasActionUpdate()
	{
		boolean isUpdate = false;
		for(String action : actionList)
		{
			if(action.equalsIgnoreCase("Update"))
			{
				isUpdate = true;
				break;
			}
		}
		
		return isUpdate;
	}
	public boolean hasActionDelete()
	{
		boolean isDelete = false;
		for(String action : actionList)
		{
			if(action.equalsIgnoreCase("Delete"))
			{
				isDelete = true;
				break;
			}
		}
		
		return isDelete;
	}
	
	public String getSourceCode(SessionInfo sessionInfo, File file, String prefix, String suffix)
	{
		// String.replace below is literal, case-sensitive and hits every occurrence, so each
		// placeholder word is substituted wherever it appears in the template. For dtoName
		// "UserDTO", actionPackagePath becomes com.facekeeper.user.action and
		// DAOPackageAndClassName becomes com.facekeeper.dao.UserDAO.
		String code = FileUtil.readText(file, true).toString().trim();
		String listActionPreviousLinkCondition = "";
		
		code = code.replace("actionPackagePath", "com.facekeeper." + getDTORootObjectName() + ".action");
		code = code.replace("DTOPackageAndClassName", "com.facekeeper.dto." + getDtoName());
		code = code.replace("DAOPackageAndClassName", "com.facekeeper.dao." + getDTORootName() + "DAO");
		code = code.replace("ActionName", getActionName(prefix, suffix));
		code = code.replace("DTOName", getDtoName());
		code = code.replace("DTORootName", getDTORootName());
		code = code.replace("dtoRootObjectName", getDTORootObjectName());
		code = code.replace("DTOSessionName", getDTOSessionName());
		code = code.replace("DTOSessionPaginationName", getDTOSessionPaginationName());
		
		// With actionList {"Update","Delete"} and dtoName "UserDTO", this builds
		// "!sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(\"<code of
		// UpdateUserAction>\")", then " && " and the same test for DeleteUserSubmitAction. With
		// only one of the two actions present, there is no " && ".
		if(hasActionUpdate()){ listActionPreviousLinkCondition = "!sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(\"" + sessionInfo.getLinkByClassName("Update" + getDTORootName() + "Action").getCode() + "\")"; }
		if(hasActionDelete()){
			if(hasActionUpdate()){ listActionPreviousLinkCondition += " && ";}
			listActionPreviousLinkCondition += "!sessionInfo.getPreviousLink().getCode().equalsIgnoreCase(\"" + sessionInfo.getLinkByClassName("Delete" + getDTORootName() + "SubmitAction").getCode() + "\")";
		}
		// When neither Update nor Delete is present, these three placeholders stay unreplaced in
		// the output. searchLinkCode is wrapped in quotes but listLinkCode is not.
		if(hasActionUpdate() || hasActionDelete())
		{
			code = code.replace("listActionPreviousLinkCondition", listActionPreviousLinkCondition);
			code = code.replace("searchLinkCode", "\"" + String.valueOf(sessionInfo.getLinkByClassName("Search" + getDTORootName() + "SubmitAction").getCode()) + "\"");
			code = code.replace("listLinkCode", String.valueOf(sessionInfo.getLinkByClassName("List" + getDTORootName() + "Action").getCode()));
		}
		code = code.replace("dataDeclarationAndInitialization", getDataDeclarationAndInitialization());
		code = code.replace("dataSettings", getDataSettings());
		
		return code;
	}
	
	public String getJSPCode(SessionInfo sessionInfo, File file) 
	{
		String code = FileUtil.readText(file, true).toString().trim();
		
		// In JSP templates, "DTOName" maps to the session constant, e.g. "UserDTO.SESSION_USER",
		// not to the class name. The pagination token does not contain "DTOName", so it survives
		// this step intact.
		code = code.replace("DTOName", getDTOSessionName());
		code = code.replace("DTOSessionPaginationName", getDTOSessionPaginationName());
		
		return code;
	}
	
	public String getDataEntryName()
	{
		return getDTORootName() + "DataEntry";
	}
	
	/**
	 * Builds one declaration per control in list order, e.g. String name =
	 * <requestType>("<prefix><proper name>");. Only text box, combo box and check box controls
	 * contribute a prefix; any other type gets none. Each statement ends with the literal "&#xD;"
	 * (the XML reference for carriage return) plus two tabs.
	 */
	private String getDataDeclarationAndInitialization()
	{
		StringBuffer strBuff = new StringBuffer();
		
		for(WebControlBase wc : webControlList)
		{
			// For a String field named email this starts "String email = ", followed by the
			// control's request type and its quoted parameter name.
			strBuff.append(wc.getObjectField().getType().getSimpleName() + " ");
			strBuff.append(wc.getObjectField().getName() + " = ");
			strBuff.append(wc.getRequestType() + "(\"");
			
			if(wc.getWebControlType().equalsIgnoreCase("TEXT BOX")){ strBuff.append(((TextBoxWebControl)wc).getPrefix());}
			else if(wc.getWebControlType().equalsIgnoreCase("COMBO BOX")){ strBuff.append(((ComboBoxWebControl)wc).getPrefix());}
			else if(wc.getWebControlType().equalsIgnoreCase("CHECK BOX")){ strBuff.append(((CheckBoxWebControl)wc).getPrefix());}
			
			strBuff.append(StringUtil.getProper(wc.getObjectField().getName()));
			strBuff.append("\");");
			strBuff.append("&#xD;\t\t");
		}
		
		return strBuff.toString();
	}
	
	private String getDataSettings()
	{
		StringBuffer strBuff = new StringBuffer();
		
		for(WebControlBase wc : webControlList)
		{
			// For dtoName "UserDTO" and field email, each control yields "user.set" +
			// getProper("email") + "(email);", in webControlList order.
			strBuff.append(getDTORootObjectName() + ".set");
			strBuff.append(StringUtil.getProper(wc.getObjectField().getName()));
			strBuff.append("(");
			strBuff.append(wc.getObjectField().getName());
			strBuff.append(");");
			strBuff.append("&#xD;\t\t");
		}
		
		return strBuff.toString();
	}
	
	public String getActionName(String prefix, String suffix)
	{
		// For prefix "Delete" and suffix "Submit" with dtoName "UserDTO", this gives
		// "DeleteUserSubmitAction".
		return prefix + getDTORootName() + suffix + "Action";
	}
	
	public String getDTORootName()
	{
		// dtoName must have at least three characters: the constructor's default "" makes
		// substring throw StringIndexOutOfBoundsException.
		return dtoName.substring(0, dtoName.length() - 3);	//get the root name of the dto object. Remove "dto" at the end of the word.
	}
	
	public String getDTORootObjectName()
	{
		return getDTORootName().toLowerCase();	//get the instance name of the dto object
	}
	
	public String getDTOSessionName()
	{
		// For "UserDTO" this gives "UserDTO.SESSION_USER". The pagination variant below gives
		// "UserDTO.SESSION_PAGINATION_USER_LIST".
		return dtoName + ".SESSION_" + getDTORootName().toUpperCase();
	}
	
	public String getDTOSessionPaginationName()
	{
		return dtoName + ".SESSION_PAGINATION_" + getDTORootName().toUpperCase() + "_LIST";
	}
	
	public String getTemplatePath(String workspacePath, String type)
	{
		// Any type other than CLASS (case-insensitive), including JSP, selects the jsp folder. A
		// null type throws. workspacePath is concatenated with no separator, so it must end with
		// one.
		if(type.equalsIgnoreCase(LinkManager.TEMPLATE_TYPE_CLASS))
			return workspacePath + "com.facekeeper" + "/WebContent/template/class/";
		else
			return workspacePath + "com.facekeeper"  + "/WebContent/template/jsp/";
	}
	
	public String getTargetPath(String workspacePath)
	{
		// For workspace "/ws/" and "UserDTO" this gives
		// "/ws/com.facekeeper/src/com.facekeeper/user/action/".
		return workspacePath + "com.facekeeper" + "/src/" + "com.facekeeper" + "/" + getDTORootObjectName() + "/action/";
	}
	
	public String getDtoName() {
		return dtoName;
	}

	public void setDtoName(String dtoName) {
		this.dtoName = dtoName;
	}

	public List<LinkDTO> getLinkList() {
		return linkList;
	}

	public void setLinkList(List<LinkDTO> linkList) {
		this.linkList = linkList;
	}

	public List<WebControlBase> getWebControlList() {
		return webControlList;
	}

	public void setWebControlList(List<WebControlBase> webControlList) {
		this.webControlList = webControlList;
	}

	public String[] getActionList() {
		return actionList;
	}

	public void setActionList(String[] actionList) {
		this.actionList = actionList;
	}
}
