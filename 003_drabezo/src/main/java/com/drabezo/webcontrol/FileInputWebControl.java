/*
 * Renders an upload panel for one UploadedFile: a dashed drop area holding the file's content for
 * the current label, a remarks area, a file input and a Refresh button. The input's onchange calls
 * the page script uploadFile with the fixed action ACTION_UPLOAD, the file's id, its after-upload
 * script, the label and the file type. The button calls uploadFileReset with ACTION_RESET. Element
 * ids are suffixed with the file's id, which keeps them apart for files with different ids.
 */
package com.drabezo.webcontrol;

import com.drabezo.UploadedFile;
import com.drabezo.base.WebControlBase;
import com.drabezo.util.WebUtil;

public class FileInputWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	public static final String WEB_CONTROL_TYPE_FILE_INPUT = "FILE INPUT";
	private UploadedFile uploadedFile;
	
	/**
	 * A new UploadedFile is created so that getFileWebControl has an object to read even before a
	 * caller supplies one.
	 */
	public FileInputWebControl(){
		super.setWebControlType(WEB_CONTROL_TYPE_FILE_INPUT);
		uploadedFile = new UploadedFile();
	}
	
	/**
	 * Stores layout and label in the base class, replaces the held file, then renders.
	 */
	public String getFileInputWebControl(String gridClass, boolean isImportant, String label, String name, UploadedFile uploadedFile){
		super.setGridClass(gridClass);
		super.setImportant(isImportant);
		super.setLabel(label);
		super.setName(name);
		this.uploadedFile = uploadedFile;
		
		return getFileWebControl();
	}
	
	
	public String getFileWebControl(){
		// Inline flex style that centres the preview content in a box at least 30% of the viewport
		// high.
		String divStyle = "display: flex; flex-direction: column; justify-content: center;  align-items: center;  text-align: center; min-height: 30vh; border: 5px dashed gray;";
		
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div class='" + getGridClass() + "'>");
		strBuff.append("	<div id='divUploadedFilePict" + uploadedFile.getId() + "' style='" + divStyle + "'>" + uploadedFile.getContent(super.getLabel()) + "</div>");
		strBuff.append("	<div class='col-sm-12 text-center' id='divUploadedFileRemarks" + uploadedFile.getId() + "'>");
		strBuff.append(uploadedFile.getRemarks(super.getLabel()));
		strBuff.append("	</div>");
		strBuff.append("	<div class='col-sm-12 text-center'>");
		// Both branches write the same input; they differ only in the value attribute, which is
		// empty with no file and otherwise the encoded name of the stored file.
		if (uploadedFile.getFile() == null){
			strBuff.append("	<input type='file' id='" + uploadedFile.getName() + "' name='" + uploadedFile.getName() + "' value='' onchange=\"uploadFile('" + "ACTION_UPLOAD" + "','" + uploadedFile.getId() + "','" + uploadedFile.getJsAfterUpload() + "','" + super.getLabel() + "','" + uploadedFile.getFileType() + "')\" />");
		} else {
			strBuff.append("	<input type='file' id='" + uploadedFile.getName() + "' name='" + uploadedFile.getName() + "' value='" + WebUtil.encodeRegHTML(uploadedFile.getFile().getName()) + "' onchange=\"uploadFile('" + "ACTION_UPLOAD" + "','" + uploadedFile.getId() + "','" + uploadedFile.getJsAfterUpload() + "','" + super.getLabel() + "','" + uploadedFile.getFileType() + "')\" />");
		}
		strBuff.append("		<button type='button' class='btn btn-outline-primary mb-2 btn-sm' style='padding: 7px 15px 7px 15px; margin: 2px' onclick=\"uploadFileReset('ACTION_RESET','" + uploadedFile.getId() + "','" + super.getLabel() + "','" + uploadedFile.getFileType() + "')\">");
		strBuff.append("			<svg xmlns='http://www.w3.org/2000/svg' width='16' height='16' fill='currentColor' class='bi bi-arrow-clockwise' viewBox='0 0 16 16'>");
		strBuff.append("				<path fill-rule='evenodd' d='M8 3a5 5 0 1 0 4.546 2.914.5.5 0 0 1 .908-.417A6 6 0 1 1 8 2z'/>");
		strBuff.append("				<path d='M8 4.466V.534a.25.25 0 0 1 .41-.192l2.36 1.966c.12.1.12.284 0 .384L8.41 4.658A.25.25 0 0 1 8 4.466'/>");
		strBuff.append("			</svg> Refresh");
		strBuff.append("		</button>");
		strBuff.append("	</div>");
		strBuff.append("</div>");
		
		return strBuff.toString();
	}

	public UploadedFile getUploadedFile() {
		return uploadedFile;
	}

	public void setUploadedFile(UploadedFile uploadedFile) {
		this.uploadedFile = uploadedFile;
	}
}
