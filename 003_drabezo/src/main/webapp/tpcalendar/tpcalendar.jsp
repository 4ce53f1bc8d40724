<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.Message, com.drabezo.SessionInfo, com.drabezo.TPCalendar, com.drabezo.dto.NoteDTO, com.drabezo.dto.UserDTO, com.drabezo.util.DateTimeUtil, com.drabezo.util.WebUtil" %>
<%
	SessionInfo sessionInfo = (SessionInfo) session.getAttribute("SESSION_INFO");
	Message message = (Message) session.getAttribute("SESSION_MESSAGE");
	String messageStr = message == null ? "" : message.getMessage();
	TPCalendar tpCalendar = (TPCalendar) session.getAttribute("SESSION_TPCALENDAR");
	UserDTO user = sessionInfo.getCurrentUser();
	String userGroupCode = user.getUserGroup().getCode();
	// six weeks of seven days; the last cell of a row holds the row's attributes for WebUtil.getTable
	int[] dayList = tpCalendar.getDayList();
	String[][] weekList = new String[6][8];
	for (int i = 0; i < dayList.length; i++) {
		int day = dayList[i];
		weekList[i / 7][i % 7] = day == 0 ? "" : tpCalendar.isDayHasViewableNotes(day, user.getCode(), userGroupCode) ? "<b>" + day + "*</b>" : String.valueOf(day);
		weekList[i / 7][7] = "";
	}
%>
<!DOCTYPE html>
<html>
<head><title>Calendar</title></head>
<body>
	<h1>Calendar</h1>
	<p id="message"><%= message == null ? "" : message.getMsgTitle() %> <%= messageStr %></p>
	<h2 id="month"><%= tpCalendar.getMonthName() %> <%= tpCalendar.getYear() %></h2>
	<p><a href="PageController?txtSelectedLink=CALP">Previous month</a> | <a href="PageController?txtSelectedLink=CALN">Next month</a></p>
	<%= WebUtil.getTable("table", new String[] {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}, weekList) %>
	<h3>Notes</h3>
	<ul id="notes">
<% for (NoteDTO note : tpCalendar.getViewableNoteList(user.getCode(), userGroupCode)) { %>
		<li><%= DateTimeUtil.getDateTimeToStr(note.getDate(), "yyyy-MM-dd") %> <%= WebUtil.getHTMLStr(note.getNotes()) %> (<%= note.getViewer() %>)</li>
<% } %>
	</ul>
	<form method="post" action="PageController?txtSelectedLink=SKIN">
		<label>HTML skin <input type="text" name="txtSkin" value="<%= WebUtil.getHTMLStr(user.getHtmlSkin()) %>"></label>
		<button type="submit">Save skin</button>
	</form>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
