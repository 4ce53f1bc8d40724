/*
 * Looks up the link named by the request among the session's links, appends "Ajax" to its action
 * class name, creates that class by reflection and lets it write the JSON reply. A SessionInfo is
 * created and stored in the session on first use, before the lookup, so the action always gets one
 * and later requests see the same object.
 */
package com.drabezo.controller;

import com.drabezo.SessionInfo;
import com.drabezo.base.ActionAjaxBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.DTOUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Runs the AJAX action of the link named by txtSelectedLink: the class of the link's page action
 * with "Ajax" appended. The action writes the JSON reply itself.
 */
@WebServlet(urlPatterns = { "/AjaxController" })
public class AjaxController extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute(SessionInfo.SESSION_INFO);
		if(sessionInfo == null) {
			sessionInfo = new SessionInfo();
			request.getSession().setAttribute(SessionInfo.SESSION_INFO, sessionInfo);
		}
		// An unknown code gives a null link; the call on it below then fails inside the try and
		// surfaces as the ServletException.
		LinkDTO link = (LinkDTO) DTOUtil.getObjByCode(sessionInfo.getLinkList(), request.getParameter("txtSelectedLink"));
		response.setContentType("application/json;charset=UTF-8");
		try {
			ActionAjaxBase action = (ActionAjaxBase) Class.forName(link.getClassForName() + "Ajax").getDeclaredConstructor().newInstance();
			action.executeAction(request, response, sessionInfo);
		} catch (Exception e) {
			throw new ServletException("No AJAX action for link " + request.getParameter("txtSelectedLink"), e);
		}
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
