<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.LinkManager, com.drabezo.base.WebControlBase, com.drabezo.util.WebUtil, com.drabezo.webcontrol.ComboBoxWebControl" %>
<% LinkManager linkManager = (LinkManager) session.getAttribute(LinkManager.SESSION_LINKMANAGER); %>
<!DOCTYPE html>
<html>
<head><title>Add Module</title></head>
<body>
	<h1>Add Module</h1>
	<form method="post" action="PageController?txtSelectedLink=ADL1">
		<label>DTO name <input type="text" name="txtDTOName" value="<%= WebUtil.getHTMLStr(linkManager.getDtoName()) %>" placeholder="ReligionDTO"></label>
		<button type="submit">Check DTO fields</button>
	</form>
<% if (!linkManager.getWebControlList().isEmpty()) { %>
	<form method="post" action="PageController?txtSelectedLink=ADL2">
<% for (int i = 0; i < linkManager.getWebControlList().size(); i++) { WebControlBase webControl = linkManager.getWebControlList().get(i); %>
		<%= new ComboBoxWebControl().getComboBoxWebControl("", false, webControl.getObjectField().getName() + " (" + webControl.getObjectField().getType().getSimpleName() + ")", "WebControl" + i, new String[] {"N/A", "TEXT BOX", "COMBO BOX", "TEXT AREA", "CHECK BOX", "RADIO BUTTON"}, null, null, "", "", "") %>
<% } %>
		<label><input type="checkbox" name="chkADD"> Add</label>
		<label><input type="checkbox" name="chkUPDATE"> Update</label>
		<label><input type="checkbox" name="chkDELETE"> Delete</label>
		<button type="submit">Generate</button>
	</form>
<% } %>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
