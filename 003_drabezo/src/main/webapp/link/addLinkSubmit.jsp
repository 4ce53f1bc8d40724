<%@ page contentType="text/html;charset=UTF-8" import="java.io.File, com.drabezo.LinkManager, com.drabezo.SessionInfo, com.drabezo.base.SessionBase, com.drabezo.util.WebUtil" %>
<%!
	// SessionBase.getWorkspacePath() for this request: the templates are read below it.
	private static class Workspace extends SessionBase {
		private static final long serialVersionUID = 1L;
		Workspace(HttpServletRequest request) { this.request = request; }
	}

	// The code goes in unescaped: LinkManager ends each generated line with the entity &#xD;,
	// which the browser turns into a line break.
	private String getTextArea(String name, String code) {
		return "<p><b>" + name + "</b><br><textarea name='ta" + name + "' rows='16' cols='120'>" + code + "</textarea></p>";
	}
%>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute("SESSION_INFO");
	LinkManager linkManager = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER);
	String workspacePath = new Workspace(request).getWorkspacePath();
	String classPath = linkManager.getTemplatePath(workspacePath, LinkManager.TEMPLATE_TYPE_CLASS);
	String jspPath = linkManager.getTemplatePath(workspacePath, LinkManager.TEMPLATE_TYPE_JSP);
%>
<!DOCTYPE html>
<html>
<head><title>Generate Module</title></head>
<body>
	<h1><%= WebUtil.getHTMLStr(linkManager.getDtoName()) %> module</h1>
	<form method="post" action="PageController?txtSelectedLink=ADL3">
		<%= getTextArea("DataEntry", linkManager.getSourceCode(sessionInfo, new File(classPath + "DataEntry.txt"), "", "")) %>
<% if (linkManager.hasActionAdd()) { %>
		<%= getTextArea("AddAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "AddAction.txt"), "Add", "")) %>
		<%= getTextArea("AddSubmitAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "AddSubmitAction.txt"), "Add", "Submit")) %>
		<%= getTextArea("AddConfirmAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "AddConfirmAction.txt"), "Add", "Confirm")) %>
<% } if (linkManager.hasActionUpdate()) { %>
		<%= getTextArea("UpdateAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "UpdateAction.txt"), "Update", "")) %>
		<%= getTextArea("UpdateSubmitAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "UpdateSubmitAction.txt"), "Update", "Submit")) %>
		<%= getTextArea("UpdateConfirmAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "UpdateConfirmAction.txt"), "Update", "Confirm")) %>
<% } if (linkManager.hasActionDelete()) { %>
		<%= getTextArea("DeleteSubmitAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "DeleteSubmitAction.txt"), "Delete", "Submit")) %>
		<%= getTextArea("DeleteConfirmAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "DeleteConfirmAction.txt"), "Delete", "Confirm")) %>
<% } if (linkManager.hasActionUpdate() || linkManager.hasActionDelete()) { %>
		<%= getTextArea("ListAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "ListAction.txt"), "List", "")) %>
		<%= getTextArea("SearchSubmitAction", linkManager.getSourceCode(sessionInfo, new File(classPath + "SearchSubmitAction.txt"), "Search", "Submit")) %>
		<%= getTextArea("JSPTemplateList", linkManager.getJSPCode(sessionInfo, new File(jspPath + "JSPTemplateList.txt"))) %>
<% } if (linkManager.hasActionAdd() || linkManager.hasActionUpdate() || linkManager.hasActionDelete()) { %>
		<%= getTextArea("JSPTemplate", linkManager.getJSPCode(sessionInfo, new File(jspPath + "JSPTemplate.txt"))) %>
<% } %>
		<button type="submit">Save files</button>
	</form>
	<p><a href="PageController?txtSelectedLink=ADL">Back</a></p>
</body>
</html>
