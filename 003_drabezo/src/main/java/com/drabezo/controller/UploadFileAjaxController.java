/*
 * Serves AJAX file uploads for one form control whose UploadedFile descriptor is kept in the
 * session under "SESSION_UPLOADED_FILE_" plus the txtFileId parameter. doGet, also reached through
 * doPost, either clears that descriptor's file (ACTION_RESET) or checks a multipart upload's
 * extension and size. A file that passes goes to uploadFile, which copies it into the static tmp
 * directory. Every request ends by sending, as JSON, the descriptor's content and remarks for
 * txtLabel together with the ActionResponse message.
 */
package com.drabezo.controller;

import com.drabezo.ActionResponse;
import com.drabezo.SessionInfo;
import com.drabezo.UploadedFile;
import com.drabezo.util.AJAXUtil;
import com.drabezo.util.FileUtil;
import com.drabezo.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;

import javax.servlet.ServletException;
import javax.servlet.annotation.MultipartConfig;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

import org.apache.tomcat.util.http.fileupload.servlet.ServletFileUpload;
import org.json.JSONException;
import org.json.JSONObject;

@WebServlet(urlPatterns = { "/UploadFileAjaxController" })
@MultipartConfig
public class UploadFileAjaxController extends HttpServlet {
	private static final long serialVersionUID = 1L;

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	String action = request.getParameter("txtAction");
    	String fileId = request.getParameter("txtFileId");
    	String label = request.getParameter("txtLabel");
    	// The descriptor must already be in the session and txtAction must be present, since both
    	// are dereferenced without checks.
    	UploadedFile uploadedFile = (UploadedFile)request.getSession().getAttribute("SESSION_UPLOADED_FILE_"+fileId);

    	ActionResponse actionResponse = new ActionResponse();
    	JSONObject jsonObj = new JSONObject();
    	if(action.equalsIgnoreCase("ACTION_RESET")) {
        	uploadedFile.setFile(null);
    	}
    	else if(action.equalsIgnoreCase("ACTION_UPLOAD")) {
	    	SessionInfo sessionInfo = (SessionInfo)request.getSession().getAttribute("SESSION_INFO");
	    	boolean isMultipart = ServletFileUpload.isMultipartContent(request);
	    	if(isMultipart) {
	    		try {
					Part filePart = request.getPart(uploadedFile.getName());
					// Keeps only the last path segment of the submitted name, so "docs/photo.png"
					// becomes "photo.png".
					String fileName = Paths.get(filePart.getSubmittedFileName()).getFileName().toString();
					// Used only for the extension check; nothing is written here.
					File file = new File(fileName);
					if(!FileUtil.isValidFileExt(file, uploadedFile.getValidFileExt())) {
						actionResponse.constructMessage("TYPE_FAIL", "Invalid File Format.\nSupported file extension: "+StringUtil.getDelimitedStr(uploadedFile.getValidFileExt(), " / "));
					}
					else if(filePart.getSize() > uploadedFile.getMaxSize()) {
						// The limit is shown in whole megabytes by integer division, so a maximum
						// of 5,500,000 bytes reads as "5Mb".
						actionResponse.constructMessage("TYPE_INVALID", "File size. Please limit your upload to "+uploadedFile.getMaxSize()/1000000L+"Mb");
					}
					// The upload runs only when neither check above recorded a message type.
					if(StringUtil.isEmpty(actionResponse.getType())) {
						uploadFile(sessionInfo, jsonObj, uploadedFile, filePart, actionResponse);
					}
				}
				catch (IOException | ServletException e) {
					e.printStackTrace();
					actionResponse.constructMessage("TYPE_FAIL", "Error Uploading File");
				}
	    	}
    	}

    	try {
    		// Runs for every action, including reset and failed uploads, so the client always
    		// receives the descriptor's current state.
    		jsonObj.put("uploadedFileContent", uploadedFile.getContent(label));
    		jsonObj.put("uploadedFileRemarks", uploadedFile.getRemarks(label));
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
    	AJAXUtil.sendResponse(response, actionResponse, jsonObj);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}

	private void uploadFile(SessionInfo sessionInfo, JSONObject jsonObj, UploadedFile uploadedFile, Part filePart, ActionResponse actionResponse) {
		String fileName = Paths.get(filePart.getSubmittedFileName()).getFileName().toString();
		// Targets the tmp folder under the static directory, and FileUtil.getUniqueFile supplies
		// the file actually written from this target.
		File file = new File(sessionInfo.getSettings().getStaticDir(true)+"/tmp/"+fileName);
		uploadedFile.setFile(FileUtil.getUniqueFile(sessionInfo, file));
		try {
			InputStream inputStream = filePart.getInputStream();
			if(FileUtil.isCopyInputStreamToFile(inputStream, uploadedFile.getFile())) {
				uploadedFile.setFileUploaded(true);
				FileUtil.setFileAccessRights(uploadedFile.getFile());
				// After a successful copy the stored file is replaced by its web path,
				// "/static/tmp/" plus the written name, so the descriptor no longer holds the disk
				// location.
				uploadedFile.setFile(new File("/static/tmp/"+uploadedFile.getFile().getName()));
				actionResponse.constructMessage("TYPE_SUCCESS", "File Successfully Uploaded");
			}
			else {
				actionResponse.constructMessage("TYPE_FAIL", "Error Uploading File");
			}
		}
		catch (IOException e) {
			e.printStackTrace();
			// On a read failure the descriptor's file is cleared. A copy that merely returns false
			// keeps the disk path, and fileUploaded stays unchanged.
			uploadedFile.setFile(null);
			actionResponse.constructMessage("TYPE_FAIL", "Error Uploading File");
		}
	}

}
