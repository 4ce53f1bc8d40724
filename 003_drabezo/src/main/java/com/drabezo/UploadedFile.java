/*
 * Describes one upload slot on a page. The id gives the slot its form name. getRemarks gives
 * either the accepted formats and size limit or the stored file's name and size. getContent gives
 * either an upload prompt or an img tag. For an img tag the source is a "/static/" web path, or
 * the file's own text when fileType is BASE64. The file name and source pass through escapeHtml
 * before going into the HTML. getUploadedFile copies every field into a new instance.
 */
package com.drabezo;

import com.drabezo.dto.SettingsDTO;
import com.drabezo.util.FileUtil;
import com.drabezo.util.StringUtil;

import java.io.File;
import java.io.Serializable;

public class UploadedFile implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SESSION_UPLOADED_FILE="SESSION_UPLOADED_FILE";
	public static final String SESSION_UPLOADED_FILE_LIST="SESSION_UPLOADED_FILE_LIST";
	/**
	 * 10 × 1024 × 1024 = 10485760 bytes.
	 */
	public static final int FILE_SIZE_MAX = 10 * 1024 * 1024;  //DEFAULT MAX SIZE 
	public static final String ACTION_UPLOAD="ACTION_UPLOAD";
	public static final String ACTION_RESET="ACTION_RESET";
	public static final String FILE_TYPE_STANDARD="STANDARD";
	public static final String FILE_TYPE_BASE64="BASE64";

	public static final String NAME_BASE="UPLOADED_FILE";
	
	private int id=0;
	private SettingsDTO settings=new SettingsDTO();
	private File file=null;
	private String[] validFileExt=null;
	/**
	 * -1 means no size limit; getRemarks then leaves out the size part.
	 */
	private long maxSize=-1;
	private String jsAfterUpload="";
	private String fileType=FILE_TYPE_STANDARD;
	private boolean isFileUploaded=false;
	
	private String uploadFilename = "";
	private String filename = "";
	/**
	 * Stored in bytes; setFileSizeMax takes megabytes and converts them.
	 */
	private int fileSizeMax = FILE_SIZE_MAX;
	
	public UploadedFile(){
		
	}
	
	/**
	 * Each setter assigns the reference directly, so the copy shares the same File, SettingsDTO
	 * and extension array.
	 */
	public UploadedFile getUploadedFile(){
		UploadedFile uploadedFile=new UploadedFile();
		uploadedFile.setId(id);
		uploadedFile.setSettings(settings);
		uploadedFile.setFile(file);
		uploadedFile.setValidFileExt(validFileExt);
		uploadedFile.setMaxSize(maxSize);
		uploadedFile.setJsAfterUpload(jsAfterUpload);
		uploadedFile.setFileType(fileType);
		uploadedFile.setFileUploaded(isFileUploaded);
		uploadedFile.setUploadFilename(this.uploadFilename);
		uploadedFile.setFilename(this.filename);
		//already in bytes, the setter expects megabytes
		uploadedFile.fileSizeMax = this.fileSizeMax;
		return uploadedFile;
	}
	
	public String getRemarks(String label){
		String remarks="";
		if (!StringUtil.isEmpty(label)){
			remarks=label+"<br>";
		}
		if (file==null){
			if (validFileExt!=null){
				remarks+="Accepted Format: <b>"+StringUtil.getStrFromStrArr(validFileExt)+"</b>";
			}
			if (maxSize!=-1){
				// Integer division by 1024000: a maxSize of 10485760 shows as "10" Mb, the .24
				// being cut off.
				remarks+=" | Max. Size: <b>"+maxSize/(1024*1000)+"</b>Mb";
			}
		}else{
			// The size is read from the settings' static directory plus "/tmp/" and the file name,
			// not from the stored File's own path.
			File absoluteFile=new File(settings.getStaticDir(true)+"/tmp/"+file.getName());
			remarks+=escapeHtml(file.getName())+" | ";
			// For example, 512000 bytes gives 0.5, below 1, so the text shows 512000/1024 = 500Kb.
			// 2048000 bytes shows as 2.0Mb.
			double fileSize=absoluteFile.length()/(1024*1000.0);
			if (fileSize>=1){
				remarks+=(fileSize)+"Mb";	
			}else{
				remarks+=(absoluteFile.length()/1024)+"Kb";				
			}
		}
		return remarks;
	}
	
	public String getContent(String label){
		String content="";
		if (file==null){
			content="Please Upload a File";
			if (!StringUtil.isEmpty(label)){
				content+=": "+label;
			}
		}else{
			String fileSrc=file.getAbsolutePath();
			File file=new File(fileSrc);
			// Paths not starting with "/", such as Windows drive paths, become "/static/" plus the
			// text between the first and second "static". Absolute Unix paths are used unchanged.
			if (!StringUtil.getLeft(fileSrc, 1).equalsIgnoreCase("/")){
				String[] strArr=fileSrc.split("static");
				fileSrc="/static/"+strArr[1];				
			}
			// For BASE64 uploads the file's text content replaces the path as the image source.
			if (fileType.equalsIgnoreCase(FILE_TYPE_BASE64)){
				fileSrc=FileUtil.readText(file, false).toString();
			}
			content="<img id='imgUploadedFile"+id+"' class='img-fluid' src=\""+escapeHtml(fileSrc)+"\">";
		}
		return content;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public File getFile() {
		return file;
	}
	public void setFile(File file) {
		this.file = file;
	}
	public boolean isFileUploaded() {
		return isFileUploaded;
	}
	public void setFileUploaded(boolean isFileUploaded) {
		this.isFileUploaded = isFileUploaded;
	}

	/**
	 * For example, id 3 gives "UPLOADED_FILE_3".
	 */
	public String getName(){
		return NAME_BASE+"_"+String.valueOf(id);
	}

	public String[] getValidFileExt() {
		return validFileExt;
	}

	public void setValidFileExt(String[] validFileExt) {
		this.validFileExt = validFileExt;
	}

	public long getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

	public SettingsDTO getSettings() {
		return settings;
	}

	public void setSettings(SettingsDTO settings) {
		this.settings = settings;
	}

	public String getJsAfterUpload() {
		return jsAfterUpload;
	}

	public void setJsAfterUpload(String jsAfterUpload) {
		this.jsAfterUpload = jsAfterUpload;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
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
		// Megabytes times 1048576 in int arithmetic: 10 gives 10485760. Values of 2048 or more
		// overflow int.
		this.fileSizeMax = fileSizeMax*1024*1024;
	}

	/**
	 * Replaces the five characters that are special in HTML text and attributes; a null text
	 * throws NullPointerException.
	 */
	private static String escapeHtml(String text) {
		StringBuilder sb=new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public static void main(String[] args){

	}

}
