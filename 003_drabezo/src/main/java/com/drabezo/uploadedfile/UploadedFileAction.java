package com.drabezo.uploadedfile;

import com.drabezo.UploadedFile;
import com.drabezo.base.ActionBase;
import com.drabezo.util.FileUtil;

/**
 * Puts a new, empty UploadedFile (pictures, at most 1024000 bytes) in the session under the name
 * UploadFileAjaxController reads it from.
 */
public class UploadedFileAction extends ActionBase
{
	private static final long serialVersionUID = 1L;

	@Override
	protected void setSessionVars() 
	{
		UploadedFile uploadedFile = new UploadedFile();
		uploadedFile.setId(1);
		uploadedFile.setSettings(sessionInfo.getSettings());
		uploadedFile.setValidFileExt(FileUtil.IMG_FILENAME_EXT_LIST);
		uploadedFile.setMaxSize(1024000);
		setSessionAttribute(UploadedFile.SESSION_UPLOADED_FILE + "_" + uploadedFile.getId(), uploadedFile);
	} 
}
