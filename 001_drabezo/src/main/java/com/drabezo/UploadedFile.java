package com.drabezo;

import java.io.Serializable;

public class UploadedFile implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	public static final String SESSION_UPLOADED_FILE = "SESSION_UPLOADED_FILE";
	public static final String SESSION_UPLOADED_FILE_LIST = "SESSION_UPLOADED_FILE_LIST";	
	public static final int FILE_SIZE_MAX = 10 * 1024 * 1024;  //DEFAULT MAX SIZE 
	
	private String uploadFilename = "";
	private String filename = "";
	private int fileSizeMax = FILE_SIZE_MAX;
	
	
	public UploadedFile getUploadedFile(){
		UploadedFile uploadedFile = new UploadedFile();
		uploadedFile.setUploadFilename(this.uploadFilename);
		uploadedFile.setFilename(this.filename);
		//already in bytes, the setter expects megabytes
		uploadedFile.fileSizeMax = this.fileSizeMax;
		return uploadedFile;
	}

	public String getFilename() {
		return filename;
	}
	public void setFilename(String filename) {
		this.filename = filename;
	}
	public String getUploadFilename() {
		return uploadFilename;
	}
	public void setUploadFilename(String uploadFilename) {
		this.uploadFilename = uploadFilename;
	}

	public int getFileSizeMax() {
		return fileSizeMax;
	}
	public void setFileSizeMax(int fileSizeMax) {
		this.fileSizeMax = fileSizeMax*1024*1024;
	}
	
	
	
	
}
