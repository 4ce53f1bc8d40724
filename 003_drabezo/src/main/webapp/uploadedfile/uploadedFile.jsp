<%@ page contentType="text/html;charset=UTF-8" import="com.drabezo.UploadedFile, com.drabezo.webcontrol.FileInputWebControl" %>
<% UploadedFile uploadedFile = (UploadedFile) session.getAttribute("SESSION_UPLOADED_FILE_1"); %>
<!DOCTYPE html>
<html>
<head>
	<title>Upload</title>
	<script src="/webjars/jquery/3.7.1/jquery.min.js"></script>
	<script>
		function uploadFile(action, id, jsAfterUpload, label, fileType) {
			var formData = new FormData();
			formData.append('txtAction', action);
			formData.append('txtFileId', id);
			formData.append('txtLabel', label);
			formData.append('txtFileType', fileType);
			var input = document.getElementById('UPLOADED_FILE_' + id);
			if (action == 'ACTION_UPLOAD') {
				formData.append(input.name, input.files[0]);
			}
			$.ajax({url: 'UploadFileAjaxController', method: 'POST', data: formData, processData: false, contentType: false, dataType: 'JSON', success: function(response) {
				$('#divUploadedFilePict' + id).html(response.uploadedFileContent);
				$('#divUploadedFileRemarks' + id).html(response.uploadedFileRemarks);
				$('#message').text(response.MESSAGE_TITLE + ' ' + response.MESSAGE_STR);
			}});
		}
		function uploadFileReset(action, id, label, fileType) {
			document.getElementById('UPLOADED_FILE_' + id).value = '';
			uploadFile(action, id, '', label, fileType);
		}
	</script>
</head>
<body>
	<h1>Upload</h1>
	<p id="message"></p>
	<%= new FileInputWebControl().getFileInputWebControl("col-sm-12", true, "Picture", uploadedFile.getName(), uploadedFile) %>
	<p><a href="PageController?txtSelectedLink=GH">Home</a></p>
</body>
</html>
