<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.Message" %>
<%
	Message message = (Message) session.getAttribute("SESSION_MESSAGE");
	String messageStr = message == null ? "" : message.getMessage();
%>
<!DOCTYPE html>
<html>
<head><title>Licence</title></head>
<body>
	<h1>Licence</h1>
	<p id="message"><%= message == null ? "" : message.getMsgTitle() %> <%= messageStr %></p>
	<form method="post" action="PageController?txtSelectedLink=SECK">
		<label>Activation key <input type="text" name="txtActivationKey"></label>
		<button type="submit">Activate</button>
	</form>
	<ul>
		<li><a href="PageController?txtSelectedLink=SEC1">Licence files</a></li>
		<li><a href="PageController?txtSelectedLink=SEC2">Licence file content</a></li>
		<li><a href="PageController?txtSelectedLink=SEC3">Licence key</a></li>
		<li><a href="PageController?txtSelectedLink=SEC4">Licence log</a></li>
	</ul>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
