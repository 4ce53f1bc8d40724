<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.ActionResponse" %>
<% ActionResponse actionResponse = (ActionResponse) session.getAttribute("SESSION_ACTION_RESPONSE"); %>
<!DOCTYPE html>
<html>
<head><title>Log in</title></head>
<body>
	<h1>Log in</h1>
	<p id="message"><%= actionResponse == null ? "" : actionResponse.getMessageSWALTitle() + " " + actionResponse.getMessageStr() %></p>
	<form method="post" action="PageController?txtSelectedLink=GHL">
		<label>User name <input type="text" name="txtUserName"></label>
		<label>Password <input type="password" name="txtPassword"></label>
		<button type="submit">Log in</button>
	</form>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
