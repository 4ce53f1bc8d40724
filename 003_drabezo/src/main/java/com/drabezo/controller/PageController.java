/*
 * Resolves the requested link against the session's links, makes it current and, when it names an
 * action class, builds that class by reflection and runs it with the request, response and session
 * info. The SessionInfo is stored back into the session after the action, and the forward target
 * is read from it last, so an action that changes the current link decides which page is shown.
 */
package com.drabezo.controller;

import com.drabezo.SessionInfo;
import com.drabezo.base.ActionBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.DTOUtil;
import com.drabezo.util.StringUtil;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Makes the link named by txtSelectedLink current, runs its page action (either generation of
 * ActionBase) and forwards to the page of the link that is current afterwards. Without a known
 * link it shows the current page.
 */
@WebServlet(urlPatterns = { "/PageController" })
public class PageController extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute(SessionInfo.SESSION_INFO);
		if(sessionInfo == null) {
			// A fresh SessionInfo is stored in the session only at the end of the request, after
			// any action has run.
			sessionInfo = new SessionInfo();
		}
		LinkDTO link = (LinkDTO) DTOUtil.getObjByCode(sessionInfo.getLinkList(), request.getParameter("txtSelectedLink"));
		if(link != null) {
			sessionInfo.setCurrentLink(link);
			if(!StringUtil.isEmpty(link.getClassForName())) {
				try {
					// Only reflection failures are wrapped; a failed cast and the action's own
					// exceptions pass through unwrapped.
					ActionBase action = (ActionBase) Class.forName(link.getClassForName()).getDeclaredConstructor().newInstance();
					action.executeAction(request, response, sessionInfo);
				} catch (ReflectiveOperationException e) {
					throw new ServletException("No page action for link " + link.getCode(), e);
				}
			}
		}
		request.getSession().setAttribute(SessionInfo.SESSION_INFO, sessionInfo);
		request.getRequestDispatcher("/" + sessionInfo.getCurrentLink().getPage()).forward(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
}
