<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.SessionInfo, com.drabezo.link.LinkDTO, com.drabezo.util.WebUtil" %>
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
<% if(sessionInfo.isCurrentUserInCurrentLinkHasPurpose(LinkDTO.PURPOSE_ADD)) { %>
	<button type="button" onclick="addView<%= code %>()">Add New Record</button>
<% } %>
	<div id="divContent"></div>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
	<script>
		$(document).ajaxSuccess(function(event, xhr) {
			$('#message').text(xhr.responseJSON.MESSAGE_TYPE + ' ' + xhr.responseJSON.MESSAGE_TITLE + ' ' + xhr.responseJSON.MESSAGE_STR);
		});
		function post(data) {
			data.txtDataTableId = '<%= LinkDTO.SESSION_LINK_DATA_TABLE %>';
			$.ajax({url: 'AjaxController?txtSelectedLink=<%= code %>', data: data, method: 'POST', dataType: 'JSON',
				success: function(response) {
					displayPage(data.txtDataTableId, response.PAGE_CONTENT);
				}
			});
		}
		// A response without PAGE_CONTENT (a refused save, a saved update) leaves the page as it is.
		function displayPage(dataTableId, html) {
			$('#divContent').html(html);
		}
		// The check boxes write txtPurposes and txtIsUser only through getPurposes() and getIsUser().
		function getInput(action) {
			getPurposes();
			getIsUser();
			return {txtAction: action, txtClassForName: $('#txtClassForName').val(), txtPage: $('#txtPage').val(), txtLabel: $('#txtLabel').val(),
				txtDescription: $('#txtDescription').val(), txtIcon: $('#txtIcon').val(), txtPurposes: $('#txtPurposes').val(), txtIsUser: $('#txtIsUser').val()};
		}
		function list<%= code %>() {
			post({txtAction: 'ACTION_LIST'});
		}
		function addView<%= code %>() {
			post({txtAction: 'ACTION_ADD_VIEW'});
		}
		function save<%= code %>(isClose) {
			post(getInput('ACTION_ADD_SAVE'));
		}
		function update<%= code %>() {
			post(getInput('ACTION_UPDATE_SAVE'));
		}
		function delete<%= code %>() {
			post({txtAction: 'ACTION_DELETE'});
		}
		function displayIcons() {
			$('#divFAList').html("<input type='text' value='" + $('#txtIcon').val() + "' onchange=\"$('#txtIcon').val(this.value)\">");
		}
		function isWithinLength(field, event, size) {
			return field.value.length < size;
		}
		list<%= code %>();
	</script>
</body>
</html>
