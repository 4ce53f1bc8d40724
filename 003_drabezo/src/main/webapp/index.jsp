<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.SessionInfo, com.drabezo.base.DTOBase, com.drabezo.link.LinkDTO, com.drabezo.util.WebUtil" %>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute("SESSION_INFO");
	if (sessionInfo == null) {
		response.sendRedirect("PageController");
		return;
	}
%>
<!DOCTYPE html>
<html>
<head><title><%= WebUtil.getHTMLStr(sessionInfo.getSettings().getName()) %></title></head>
<body>
	<h1><%= WebUtil.getHTMLStr(sessionInfo.getSettings().getName()) %></h1>
	<p id="user">User: <%= sessionInfo.getCurrentUser().getUserName().isEmpty() ? "Guest" : WebUtil.getHTMLStr(sessionInfo.getCurrentUser().getName(true, true, false)) %></p>
	<ul>
<% for (DTOBase obj : sessionInfo.getLinkList()) { LinkDTO link = (LinkDTO) obj; %>
		<li><a href="PageController?txtSelectedLink=<%= link.getCode() %>"><%= WebUtil.getHTMLStr(link.getLabel()) %></a> <%= WebUtil.getHTMLStr(link.getDescription()) %></li>
<% } %>
	</ul>
</body>
</html>
