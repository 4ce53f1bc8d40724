package com.drabezo;

import com.drabezo.dto.LinkDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.pagination.Pagination;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.DateTimeUtil;
import com.drabezo.util.StringUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * State shared by actions. Request, response and session info are set on each call by
 * ActionBase.executeAction, and every helper here needs request to be non-null.
 */
public class DataAndSessionBase implements Serializable {
	private static final long serialVersionUID = 1L;
	protected HttpServletRequest request;
	protected HttpServletResponse response;
	protected SessionInfo sessionInfo;
	protected Message message;
	protected boolean isValidateInput;

	public String getRealPath(String dir) {
		ServletContext sc = this.request.getSession().getServletContext();
		return sc.getRealPath(dir);
	}

	// Real root path cut off at its first dot
	public String getWorkspacePath() {
		ServletContext sc = this.request.getSession().getServletContext();
		// An existing tilde also cuts the path: "/home/u/ws/.metadata/x/" gives "/home/u/ws/". A
		// path starting with a dot gives "".
		return sc.getRealPath("/").replace(".", "~").split("~")[0];
	}

	/**
	 * Headers are tried in this order, and the first that is present, non-empty and not "unknown"
	 * wins. Its raw value is returned, so a comma-separated forwarded chain comes back whole. The
	 * socket address is the fallback.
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

	// Parameters arrive ISO-8859-1 decoded; re-decode their bytes as UTF-8
	protected String getRequestString(String reqParamName) {
		try {
			if (StringUtil.isEmpty(this.request.getParameter(reqParamName))) {
				return "";
			}
			// Trimmed and upper-cased. Missing, empty or undecodable input gives "", never null.
			return StringUtil.getTrimUCase(new String(this.request.getParameter(reqParamName).getBytes("ISO-8859-1"),
					"UTF-8"));
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * With isAsIs the decoded value keeps its case and whitespace.
	 */
	protected String getRequestString(String reqParamName, boolean isAsIs) {
		try {
			if (StringUtil.isEmpty(this.request.getParameter(reqParamName))) {
				return "";
			}
			if (isAsIs) {
				return new String(this.request.getParameter(reqParamName).getBytes("ISO-8859-1"), "UTF-8");
			}
			return StringUtil.getTrimUCase(new String(this.request.getParameter(reqParamName).getBytes("ISO-8859-1"),
					"UTF-8"));
		} catch (Exception e) {
		}
		return "";
	}

	/**
	 * Missing and unparseable input both give 0, so 0 cannot tell them apart: " 12 " gives 12,
	 * "abc" gives 0. getRequestDouble follows the same rule.
	 */
	protected Integer getRequestInt(String reqParamName) {
		try {
			if (this.request.getParameter(reqParamName) != null) {
				return Integer.parseInt(this.request.getParameter(reqParamName).trim());
			}
			return 0;
		} catch (Exception e) {
		}
		return 0;
	}

	protected Double getRequestDouble(String reqParamName) {
		try {
			if (this.request.getParameter(reqParamName) != null) {
				return Double.parseDouble(this.request.getParameter(reqParamName).trim());
			}
			return 0.0D;
		} catch (Exception e) {
		}
		return 0.0D;
	}

	protected Boolean getRequestBoolean(String reqParamName) {
		try {
			if (this.request.getParameter(reqParamName) != null) {
				String val = this.request.getParameter(reqParamName).trim();
				// Only on, 1, true or yes, in any case, count as true. Everything else, including
				// absence, is false.
				return (val.equalsIgnoreCase("on")) || (val.equalsIgnoreCase("1")) || (val.equalsIgnoreCase("true"))
						|| (val.equalsIgnoreCase("yes"));
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Null when the parameter is empty or when parsing with format fails.
	 */
	protected Date getRequestDateTime(String reqParamName, String format) {
		try {
			if (StringUtil.isEmpty(this.request.getParameter(reqParamName))) {
				return null;
			}
			return DateTimeUtil.getStrToDateTime(this.request.getParameter(reqParamName), format);
		} catch (Exception e) {
		}
		return null;
	}

	protected String[] getRequestArr(String reqParamName) {
		try {
			// An absent parameter gives null, not an empty array.
			if (this.request.getParameterValues(reqParamName) == null) {
				return null;
			}
			return this.request.getParameterValues(reqParamName);
		} catch (Exception e) {
		}
		return null;
	}

	protected void setSessionAttribute(String sessionName, Object obj) {
		// Removing first means session listeners see a removal and then an add, not a replacement.
		removeSessionAttribute(sessionName);
		this.request.getSession().setAttribute(sessionName, obj);
	}

	protected Object getSessionAttribute(String sessionName) {
		return this.request.getSession().getAttribute(sessionName);
	}

	protected void removeSessionAttribute(String sessionName) {
		this.request.getSession().removeAttribute(sessionName);
	}

	protected void resetSessionInfo(LinkDTO link, UserDTO currentUser, LinkDTO homeLink) {
		this.sessionInfo.setCurrentUser(currentUser);
		this.sessionInfo.setCurrentLink(link);
		this.sessionInfo.setHomeLink(homeLink);
	}

	protected void resetSessionInfo(LinkDTO link) {
		this.sessionInfo.setCurrentLink(link);
	}

	protected void resetSessionInfo(UserDTO currentUser) {
		this.sessionInfo.setCurrentUser(currentUser);
	}

	/**
	 * Clears the finished flag so the transaction that follows starts unfinished and validateTrans
	 * lets it through.
	 */
	protected void setSessionBeforeTrans(String sessionName, Object obj) {
		setSessionAttribute(sessionName, obj);
		this.sessionInfo.setTransactionFinished(false);
	}

	protected void setSessionLinkOnSubmit() {
		// On failure the current link falls back to the previous one.
		if (!this.message.isMessageTypeSuccess())
			this.sessionInfo.setCurrentLink(this.sessionInfo.getPreviousLink());
	}

	protected void setSessionLinkOnConfirm() {
		// Falls back only when the action failed and no transaction has finished.
		if ((!this.message.isMessageTypeSuccess()) && (!this.sessionInfo.isTransactionFinished()))
			this.sessionInfo.setCurrentLink(this.sessionInfo.getPreviousLink());
	}

	/**
	 * These need sessionInfo's search link set unless searchLinkCode is passed.
	 */
	protected void setSessionOnPagination(String sessionName, List<DTOBase> recordList) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, recordList, this.sessionInfo.getSearchLink()
				.getCode()));
	}

	protected void setSessionOnPagination(String sessionName, List<DTOBase> recordList, String searchLinkCode) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, recordList, searchLinkCode));
	}

	protected void setSessionOnPagination(String sessionName, String objSessionName, DTOBase obj,
			List<DTOBase> recordList) {
		setSessionBeforeTrans(sessionName, new Pagination(sessionName, recordList, this.sessionInfo.getSearchLink()
				.getCode()));

		setSessionAttribute(objSessionName, obj);
	}

	/**
	 * Here the Pagination goes under objSessionName, obj under listSessionName and the raw list
	 * under sessionName.
	 */
	protected void setSessionOnPagination(String objSessionName, String listSessionName, DTOBase obj,
			String sessionName, List<DTOBase> recordList) {
		setSessionBeforeTrans(objSessionName, new Pagination(objSessionName, recordList, this.sessionInfo
				.getSearchLink().getCode()));
		setSessionAttribute(listSessionName, obj);

		setSessionAttribute(sessionName, recordList);
	}

	protected void setSessionOnPagination(String objSessionName, String listSessionName, DTOBase obj,
			String sessionName, List<DTOBase> recordList, String searchKeyword) {
		Pagination pagination = new Pagination(objSessionName, recordList, this.sessionInfo.getSearchLink().getCode(),
				searchKeyword);
		setSessionBeforeTrans(objSessionName, pagination);
		setSessionAttribute(listSessionName, obj);

		setSessionAttribute(sessionName, recordList);
	}

	protected void setSessionInfoCurrentPagination(Pagination pagination, List<DTOBase> recordList) {
		// Updates the Pagination stored under the given one's session name, not the argument
		// itself. That attribute must exist.
		Pagination curPagination = (Pagination) getSessionAttribute(pagination.getSessionName());
		curPagination.setRecordList(recordList);
	}

	protected void validateTrans() {
		if (this.sessionInfo.isTransactionFinished()) {
			this.message.constructMsg("MSG_CLASS_TRANSACTION_FINISHED");
		}
	}

	/**
	 * A null lookup is treated as a record deleted in the meantime.
	 */
	protected void validateObj(Object obj) {
		if (obj == null)
			this.message
					.constructMsg("MSG_CLASS_ACTION_FAIL",
							"That Record already been deleted by other user.  Please try another");
	}

	/**
	 * Both the pagination's list and the separate list under objListSessName change, and all three
	 * attributes must be present. The same holds for the three methods below.
	 */
	protected void replaceObjByCode(String pagSessName, String objListSessName, String objSessName) {		
		Pagination pagination = (Pagination) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		pagination.setRecordList(DTOUtil.replaceObjByCode(pagination.getRecordList(), obj));

		setSessionAttribute(objListSessName, DTOUtil.replaceObjByCode((List) getSessionAttribute(objListSessName), obj));
	}

	protected void replaceObjById(String pagSessName, String objListSessName, String objSessName) {
		Pagination pagination = (Pagination) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		pagination.setRecordList(DTOUtil.replaceObjById(pagination.getRecordList(), obj));

		setSessionAttribute(objListSessName, DTOUtil.replaceObjById((List) getSessionAttribute(objListSessName), obj));
	}

	protected void removeObjByCode(String pagSessName, String objListSessName, String objSessName) {
		Pagination pagination = (Pagination) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		DTOUtil.removeObjByCode(pagination.getRecordList(), obj.getCode());

		DTOUtil.removeObjByCode((List) getSessionAttribute(objListSessName), obj.getCode());
	}

	protected void removeObjById(String pagSessName, String objListSessName, String objSessName) {
		Pagination pagination = (Pagination) getSessionAttribute(pagSessName);
		DTOBase obj = (DTOBase) getSessionAttribute(objSessName);
		DTOUtil.removeObjById(pagination.getRecordList(), obj.getId());

		DTOUtil.removeObjById((List) getSessionAttribute(objListSessName), obj.getId());
	}
}
