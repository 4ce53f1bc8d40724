<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.DataTable, com.drabezo.Message, com.drabezo.SessionInfo, com.drabezo.base.DTOBase, com.drabezo.link.LinkDTO, com.drabezo.util.WebUtil, java.util.List" %>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute("SESSION_INFO");
	Message message = (Message) session.getAttribute("SESSION_MESSAGE");
	String messageStr = message == null ? "" : message.getMessage();
	DataTable dataTable = (DataTable) session.getAttribute(LinkDTO.SESSION_LINK_DATA_TABLE);
	// one row per link of the current page; the last cell holds the row's attributes for WebUtil.getTable
	List<DTOBase> linkList = dataTable.getCurrentPageRecordList();
	String[][] rowList = new String[linkList.size()][];
	for (int i = 0; i < linkList.size(); i++) {
		LinkDTO link = (LinkDTO) linkList.get(i);
		rowList[i] = new String[] {link.getCode(), WebUtil.getHTMLStr(link.getLabel()), WebUtil.getHTMLStr(link.getClassForName()), ""};
	}
%>
<!DOCTYPE html>
<html>
<head><title>Links</title></head>
<body>
	<h1>Links</h1>
	<p id="message"><%= message == null ? "" : message.getMsgTitle() %> <%= messageStr %></p>
	<form id="frmPagination" method="post" action="PageController">
		<input type="hidden" name="txtSelectedLink">
		<input type="hidden" name="txtPaginationSessionName">
		<input type="hidden" name="txtPageNum">
		<%-- Without a SessionInfo the records-per-page select renders as input; with one it shows as text on pages that are not data entry. --%>
		<%= WebUtil.getPaginationHeader(null, dataTable, "", dataTable.getSearchCriteriaValueArr(), dataTable.getSearchCriteriaDisplayArr()) %>
	</form>
	<%= WebUtil.getTable("table", new String[] {"Code", "Label", "Class"}, rowList) %>
	<%= WebUtil.getPaginationFooter(sessionInfo, dataTable) %>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
	<script>
		function displayPage(pageNum, paginationSessionName) {
			var form = document.getElementById('frmPagination');
			form.txtSelectedLink.value = '<%= DataTable.DISPLAY_PAGE_LINK_CODE %>';
			form.txtPaginationSessionName.value = paginationSessionName;
			form.txtPageNum.value = pageNum;
			form.submit();
		}
		function displayRecordPerPage(paginationSessionName) {
			var form = document.getElementById('frmPagination');
			form.txtSelectedLink.value = '<%= DataTable.SET_RECORD_PER_PAGE_LINK_CODE %>';
			form.txtPaginationSessionName.value = paginationSessionName;
			form.submit();
		}
		function openLink(linkCode) {
			location.href = 'PageController?txtSelectedLink=' + linkCode;
		}
	</script>
</body>
</html>
