<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.SessionInfo, com.drabezo.util.WebUtil" %>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute("SESSION_INFO");
	String code = sessionInfo.getCurrentLink().getCode();
%>
<!DOCTYPE html>
<html>
<head>
	<title><%= WebUtil.getHTMLStr(sessionInfo.getCurrentLink().getLabel()) %></title>
	<script src="/webjars/jquery/3.7.1/jquery.min.js"></script>
</head>
<body>
	<h1><%= WebUtil.getHTMLStr(sessionInfo.getCurrentLink().getLabel()) %></h1>
	<p id="message"></p>
	<div id="divContent"></div>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
	<script>
		// updateUserLink and the data table functions come with the HTML that calls them.
		$(document).ajaxSuccess(function(event, xhr) {
			$('#message').text(xhr.responseJSON.MESSAGE_TYPE + ' ' + xhr.responseJSON.MESSAGE_TITLE + ' ' + xhr.responseJSON.MESSAGE_STR);
		});
		function displayPage(dataTableId, html) {
			$('#divContent').html(html);
		}
		function list<%= code %>() {
			$.ajax({url: 'AjaxController?txtSelectedLink=<%= code %>', data: {txtAction: 'ACTION_LIST', txtDataTableId: 'SESSION_USER_DATA_TABLE'}, method: 'POST', dataType: 'JSON',
				success: function(response) {
					displayPage('SESSION_USER_DATA_TABLE', response.PAGE_CONTENT);
				}
			});
		}
		list<%= code %>();
	</script>
</body>
</html>
