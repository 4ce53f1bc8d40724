-- Upload a file (UploadFileAjaxController), opened from the home page.
INSERT INTO link (code, class_forname, page, label, description, icon, is_user, purposes) VALUES
('UPL', 'com.drabezo.uploadedfile.UploadedFileAction', 'uploadedfile/uploadedFile.jsp', 'Upload', 'Upload a picture into the static tmp folder', 'fa-upload', 0, 'NON-AUD');
