/*
 * Shared state and helpers for the action base classes. A subclass's executeAction fills the
 * request, response, session info and action response fields, and the helpers read them, so they
 * cannot be used before that. The request readers turn missing or unparsable parameters into
 * defaults instead of throwing. The session helpers store DataTable objects and lists under names
 * the caller chooses. They also replace or remove entries, working on both the table's list and a
 * separately stored list.
 */
package com.drabezo.base;

import com.drabezo.ActionResponse;
import com.drabezo.DataTable;
import com.drabezo.Message;
import com.drabezo.SessionInfo;
import com.drabezo.dto.UserDTO;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SessionBase implements Serializable {

	private static final long serialVersionUID = 1L;
	
	protected SessionInfo sessionInfo;
	protected ActionResponse actionResponse;
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected Message message;
	protected boolean isValidateInput;

	/**
	 * Resolves a web-app path through the session's servlet context; getSession creates a session
	 * if none exists.
	 */
	public String getRealPath(String dir) {
		ServletContext sc = this.request.getSession().getServletContext();
		return sc.getRealPath(dir);
	}

	public String getWorkspacePath() {
		ServletContext sc = this.request.getSession().getServletContext();
		// Cut at the first folder whose name starts with a dot: "/home/u/ws/.metadata/x/" gives
		// "/home/u/ws/". An existing tilde also cuts the path.
		return sc.getRealPath("/").replace("/.", "/~").split("~")[0];
	}

	/**
	 * Returns the first listed header that is non-empty and not "unknown", exactly as sent. Only
	 * when no header qualifies does it use the request's remote address.
	 */
	public String getClientIpAddress() {
		String[] IP_HEADER_CANDIDATES = { "X-Forwarded-For",
				"Proxy-Client-IP", "WL-Proxy-Client-IP", "HTTP_X_FORWARDED_FOR", "HTTP_X_FORWARDED",
				"HTTP_X_CLUSTER_CLIENT_IP", "HTTP_CLIENT_IP", "HTTP_FORWARDED_FOR", "HTTP_FORWARDED", "HTTP_VIA",
				"REMOTE_ADDR" };
		for (String header : IP_HEADER_CANDIDATES) {
			String ip = this.request.getHeader(header);

			if ((ip == null) || (ip.length() == 0) || ("unknown".equalsIgnoreCase(ip))) {
				continue;
			}
			return ip;
		}

		return this.request.getRemoteAddr();
	}
	
	protected void setSessionAttribute(
			String sessionName,
			Object obj) {

		// Any previous value is removed before the new one is stored.
		removeSessionAttribute(sessionName);
		request.getSession().setAttribute(sessionName, obj);
	}

	protected Object getSessionAttribute(String sessionName) {
		return request.getSession().getAttribute(sessionName);
	}

	protected void removeSessionAttribute(String sessionName) {
		request.getSession().removeAttribute(sessionName);
	}

	protected void resetSessionInfo(
			LinkDTO link,
			UserDTO user,
			LinkDTO homeLink) {

		sessionInfo.setCurrentLink(link);
		sessionInfo.setUser(user);
		sessionInfo.setHomeLink(homeLink);
	}

	protected void resetSessionInfo(LinkDTO link) {
		sessionInfo.setCurrentLink(link);
	}

	protected void resetSessionInfo(UserDTO currentUser) {
		sessionInfo.setCurrentUser(currentUser);
	}

	public ActionResponse getActionResponse() {
		return actionResponse;
	}


	public void setActionResponse(ActionResponse actionResponse) {
		this.actionResponse = actionResponse;
	}


	/**
	 * A missing object records a TYPE_FAIL message instead of throwing. Callers check the response
	 * type afterwards. It is written to each of message (MSG_CLASS_ACTION_FAIL) and actionResponse
	 * that is set.
	 */
	protected void validateObj(Object obj) {
		if(obj == null) {
			if(message != null) {
				this.message
						.constructMsg("MSG_CLASS_ACTION_FAIL",
								"That Record already been deleted by other user.  Please try another");
			}
			if(actionResponse != null) {
				actionResponse.constructMessage(
						"TYPE_FAIL",
						"That Record already been deleted by other user.  Please try another");
			}
		}
	}

	/**
	 * Re-decodes the raw value as UTF-8 from its ISO-8859-1 bytes, then applies
	 * StringUtil.getTrimUCase. Missing, empty or failing input gives "".
	 */
	protected String getRequestString(String reqParamName) {

		try {
			if((StringUtil.isEmpty(request.getParameter(reqParamName)))) {
				return "";
			} else {
				return StringUtil.getTrimUCase(new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8"));
			}
		} catch(Exception e) {
			return "";
		}

	}

	/**
	 * With isAsIs true the decoded value is returned without getTrimUCase; ActionAjaxBase uses
	 * this for the table id and the search value.
	 */
	protected String getRequestString(String reqParamName, boolean isAsIs) {

		try {
			if((StringUtil.isEmpty(request.getParameter(reqParamName)))) {
				return "";
			} else {
				if(isAsIs){
					return new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8");
				}
				else {
					return StringUtil.getTrimUCase(new String(request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8"));
				}
			}
		} catch(Exception e) {
			return "";
		}

	}

	/**
	 * Trims the value and parses it; a missing or non-numeric parameter gives 0, so a 0 cannot be
	 * told apart from an absent value.
	 */
	protected Integer getRequestInt(String reqParamName) {
		Integer iResult = 0;
		try {
			iResult = (Integer.parseInt(request.getParameter(reqParamName).trim()));
		} catch(Exception e) {
			iResult = 0;
		}

		return iResult;
	}

	/**
	 * Follows the same rule as getRequestInt, defaulting to 0.0.
	 */
	protected Double getRequestDouble(String reqParamName) {
		Double iResult = 0.0;
		try {
			iResult = (Double.parseDouble(request.getParameter(reqParamName).trim()));
		} catch(Exception e) {
			iResult = 0.0;
		}

		return iResult;
	}

	/**
	 * After trimming, on, 1, true and yes give true, ignoring case; anything else, or a missing
	 * parameter, gives false.
	 */
	protected Boolean getRequestBoolean(String reqParamName) {
		try {

			if (request.getParameter(reqParamName) != null) {
				String val = request.getParameter(reqParamName).trim();
				if (val.equalsIgnoreCase("on")
						|| val.equalsIgnoreCase("1")
						|| val.equalsIgnoreCase("true")
						|| val.equalsIgnoreCase("yes")) {
					return true;
				}
				else { 
					return false;
				}
			}
			else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns null for an empty parameter or when parsing with the given format throws.
	 */
	protected Date getRequestDateTime(
			String reqParamName,
			String format) {

		try {
			if((StringUtil.isEmpty(request.getParameter(reqParamName)))) {
				return null;
			}
			else {
				return DateTimeUtil.getStrToDateTime(request.getParameter(reqParamName), format);
			}
		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Returns null when the parameter is absent, otherwise all of its submitted values.
	 */
	protected String[] getRequestArr(String reqParamName) {
		try {
			if(request.getParameterValues(reqParamName) == null) {
				return null;
			}
			else {
				return request.getParameterValues(reqParamName);
			}

		} catch(Exception e) {
			return null;
		}
	}

	/**
	 * Reads the boxes named reqParamName0 up to reqParamName(n-1) and joins their non-empty values
	 * with "~". Example: with n = 3, chk0 = A, chk1 missing and chk2 = C give "A~C". With n = 1
	 * the single value is returned; n = 0 gives "".
	 */
	protected String getRequestCheckBox(
			String reqParamName,
			int numberOfCheckBox) {

		String str = "";

		if(numberOfCheckBox != 1) {
			for(int i = 0; i < numberOfCheckBox; i++) {
				String val = getRequestString(reqParamName + i);
				if(!StringUtil.isEmpty(val)) {
					if(!StringUtil.isEmpty(str)) {
						str += "~";
					}
					str += val;
				}
			}
		}
		else {
			str = getRequestString(reqParamName + "0");
		}

		return str;
	}

	/**
	 * Scans the boxes the same way, but joins the codes of the list entries whose box came back
	 * non-empty, so box i in the form must match entry i in the list.
	 */
	protected String getRequestCheckBox(
			String reqParamName,
			List<DTOBase> selectionObjList) {

		String str = "";

		if(selectionObjList.size() != 1) {
			for(int i = 0; i < selectionObjList.size(); i++) {
				String val = getRequestString(reqParamName + i);
				if(!StringUtil.isEmpty(val)) {
					if(!StringUtil.isEmpty(str)) {
						str += "~";
					}
					str += selectionObjList.get(i).getCode();
				}
			}
		}
		else {
			String val = getRequestString(reqParamName + "0");
			if(!StringUtil.isEmpty(val)) {
				str = selectionObjList.get(0).getCode();
			}
		}

		return str;
	}

	/**
	 * Joins array values by box position; for a one-element array it reads the bare reqParamName,
	 * without the 0 suffix.
	 */
	protected String getRequestCheckBox(
			String reqParamName,
			String[] selectionValueArr) {

		String str = "";

		if(selectionValueArr.length != 1) {
			for(int i = 0; i < selectionValueArr.length; i++) {
				String val = getRequestString(reqParamName + i);
				if(!StringUtil.isEmpty(val)) {
					if(!StringUtil.isEmpty(str)) {
						str += "~";
					}
					str += selectionValueArr[i];
				}
			}
		}
		else {
			String val = getRequestString(reqParamName);
			if(!StringUtil.isEmpty(val)) {
				str = selectionValueArr[0];
			}
		}

		return str;
	}

	/**
	 * Marks the transaction unfinished, so validateTrans will not report it as done.
	 */
	protected void setSessionBeforeTrans(String sessionName, Object obj) {
		setSessionAttribute(sessionName, obj);
		this.sessionInfo.setTransactionFinished(false);
	}

	/**
	 * On a non-success message the current link goes back to the previous one; message must be
	 * set.
	 */
	protected void setSessionLinkOnSubmit() {
		if (!this.message.isMessageTypeSuccess())
			this.sessionInfo.setCurrentLink(this.sessionInfo.getPreviousLink());
	}

	/**
	 * Does the same, but only while the transaction is still unfinished.
	 */
	protected void setSessionLinkOnConfirm() {
		if ((!this.message.isMessageTypeSuccess()) && (!this.sessionInfo.isTransactionFinished()))
			this.sessionInfo.setCurrentLink(this.sessionInfo.getPreviousLink());
	}

	/**
	 * Wraps the list in a DataTable named after its attribute and tagged with the search link
	 * code, then stores it via setSessionBeforeTrans. The overloads below also store the edited
	 * object and the raw list under their own names. sessionInfo.getSearchLink() must not be null
	 * wherever it is used.
	 */
	protected void setSessionOnPagination(String sessionName, List<DTOBase> recordList) {
		setSessionBeforeTrans(sessionName, new DataTable(sessionName, recordList, this.sessionInfo.getSearchLink()
				.getCode()));
	}

	protected void setSessionOnPagination(String sessionName, List<DTOBase> recordList, String searchLinkCode) {
		setSessionBeforeTrans(sessionName, new DataTable(sessionName, recordList, searchLinkCode));
	}

	protected void setSessionOnPagination(String sessionName, String objSessionName, DTOBase obj,
			List<DTOBase> recordList) {
		setSessionBeforeTrans(sessionName, new DataTable(sessionName, recordList, this.sessionInfo.getSearchLink()
				.getCode()));

		setSessionAttribute(objSessionName, obj);
	}

	protected void setSessionOnPagination(String sessionName, String objSessionName, DTOBase obj,
			String listSessionName, List<DTOBase> recordList) {
		setSessionBeforeTrans(sessionName, new DataTable(sessionName, recordList, this.sessionInfo
				.getSearchLink().getCode()));
		setSessionAttribute(objSessionName, obj);

		setSessionAttribute(listSessionName, recordList);
	}

	protected void setSessionOnPagination(String sessionName, String objSessionName, DTOBase obj,
			String listSessionName, List<DTOBase> recordList, String searchKeyword) {
		DataTable pagination = new DataTable(sessionName, recordList, this.sessionInfo.getSearchLink().getCode(),
				searchKeyword);
		setSessionBeforeTrans(sessionName, pagination);
		setSessionAttribute(objSessionName, obj);

		setSessionAttribute(listSessionName, recordList);
	}

	protected void setSessionInfoCurrentPagination(DataTable pagination, List<DTOBase> recordList) {
		// Updates the DataTable stored under the given one's session name, not the argument
		// itself. That attribute must exist.
		DataTable curPagination = (DataTable) getSessionAttribute(pagination.getSessionName());
		curPagination.setRecordList(recordList);
	}

	/**
	 * Adds a transaction-finished message when sessionInfo reports one; callers check the message
	 * afterwards.
	 */
	protected void validateTrans() {
		if (this.sessionInfo.isTransactionFinished()) {
			this.message.constructMsg("MSG_CLASS_TRANSACTION_FINISHED");
		}
	}

	/**
	 * Loads the table and the object from the session and replaces the entry with a matching code
	 * in both the table's list and the separately stored list. The separately stored list is then
	 * stored again.
	 */
	protected void replaceObjByCode(String pagSessName, String objListSessName, String objSessName) {		
		DataTable pagination = (DataTable) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		pagination.setRecordList(DTOUtil.replaceObjByCode(pagination.getRecordList(), obj));

		setSessionAttribute(objListSessName, DTOUtil.replaceObjByCode((List) getSessionAttribute(objListSessName), obj));
	}

	/**
	 * Works like replaceObjByCode, but matches by id.
	 */
	protected void replaceObjById(String pagSessName, String objListSessName, String objSessName) {
		DataTable pagination = (DataTable) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		pagination.setRecordList(DTOUtil.replaceObjById(pagination.getRecordList(), obj));

		setSessionAttribute(objListSessName, DTOUtil.replaceObjById((List) getSessionAttribute(objListSessName), obj));
	}

	/**
	 * Removes the object's code from both lists; unlike the replace helpers, the results are not
	 * reassigned or stored again.
	 */
	protected void removeObjByCode(String pagSessName, String objListSessName, String objSessName) {
		DataTable pagination = (DataTable) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		DTOUtil.removeObjByCode(pagination.getRecordList(), obj.getCode());

		DTOUtil.removeObjByCode((List) getSessionAttribute(objListSessName), obj.getCode());
	}

	/**
	 * Performs the same removal, matched by id.
	 */
	protected void removeObjById(String pagSessName, String objListSessName, String objSessName) {
		DataTable pagination = (DataTable) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		DTOUtil.removeObjById(pagination.getRecordList(), obj.getId());

		DTOUtil.removeObjById((List) getSessionAttribute(objListSessName), obj.getId());
	}

}
