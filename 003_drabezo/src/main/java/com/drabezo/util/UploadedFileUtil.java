/*
 * Works out what happened to an uploaded file by comparing the stored file with the newly
 * submitted one, then copies or removes files under the static directory to match. A new file is
 * taken from the tmp folder of the static directory and copied into the target folder; a dropped
 * or replaced file is deleted from that target folder.
 */
package com.drabezo.util;

import com.drabezo.SessionInfo;
import com.drabezo.UploadedFile;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.apache.commons.io.FileUtils;

public class UploadedFileUtil implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns an empty string when neither file is set, or when both have the same name compared
	 * ignoring case; no file is touched in those cases.
	 */
	public static String getUploadedFileStatus(SessionInfo sessionInfo, UploadedFile uploadedFileOrig, UploadedFile uploadedFile, String staticPath) {
		String status = "";
		if(uploadedFileOrig.getFile() == null) { // Added/Error
			if(uploadedFile.getFile() != null) {
				if(isFileSaved(sessionInfo, staticPath, uploadedFile.getFile().getName())) {
					status = "Added";
				} else {
					status = "Error";
				}
			}
		} else { // Updated/Delete/Error
			if(uploadedFile.getFile() != null) {
				if(!uploadedFileOrig.getFile().getName().equalsIgnoreCase(uploadedFile.getFile().getName())) {
					fileDelete(sessionInfo, staticPath, uploadedFileOrig.getFile().getName());
					if(isFileSaved(sessionInfo, staticPath, uploadedFile.getFile().getName())) {
						status = "Updated";
					} else {
						status = "Error";
					}
				}
			} else {
				fileDelete(sessionInfo, staticPath, uploadedFileOrig.getFile().getName()); 
				status = "Delete";
			}
		}
		
		return status;
	}
	
	/**
	 * Returns false only when an IOException is thrown, and the tmp file is deleted only after the
	 * copy and the access-rights step both complete.
	 */
	public static boolean isFileSaved(SessionInfo sessionInfo, String staticPath, String fileName) {
		File srcFile = new File(sessionInfo.getSettings().getStaticDir(true) + "/tmp/" + fileName);
		File destFile = new File(sessionInfo.getSettings().getStaticDir(true) + "/" + staticPath + "/" + fileName);

		try {
			FileUtils.copyFile(srcFile, destFile);
			FileUtil.setFileAccessRights(destFile);
			srcFile.delete();
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	
	public static void fileDelete(SessionInfo sessionInfo, String staticPath, String fileName) {
		File deleteFile = new File(sessionInfo.getSettings().getStaticDir(true) + "/" + staticPath + "/" + fileName);
		deleteFile.delete();
	}
}
