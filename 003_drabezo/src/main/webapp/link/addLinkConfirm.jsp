<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.LinkManager, com.drabezo.util.WebUtil" %>
<% LinkManager linkManager = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER); %>
<!DOCTYPE html>
<html>
<head><title>Save Module</title></head>
<body>
	<h1>Save Module</h1>
	<p id="message">Saved the files of the <%= WebUtil.getHTMLStr(linkManager.getDtoName()) %> module.</p>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
