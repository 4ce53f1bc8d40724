/*
 * Renders an image picker: a label styled as a button targets a hidden file input that accepts
 * images. Its onchange passes the media codes and link code to the page script. A hidden preview
 * block contains an img whose id is derived from mediaPictCode, for that script to fill.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.WebControlBase;

public class ImageWebControl extends WebControlBase{
	private static final long serialVersionUID = 1L;
	
	// The page must provide a JS function loadFile(event, mediaPictCode, mediaRemarks, ajaxLinkCode)
	public String getImageWebControl(String gridClass, boolean isImportant, String label, String mediaPictCode, String mediaRemarks, String ajaxLinkCode){
		StringBuffer strBuff = new StringBuffer();
		
		strBuff.append("<div class='" + gridClass + "'>");
		strBuff.append("	<br><br>");
		// The label's for attribute matches the input id "file" + mediaPictCode, so clicking the
		// label opens the hidden picker.
		strBuff.append("	<label for='file" + mediaPictCode + "' class='btn btn-primary btn-xs m-b-md' style='cursor: pointer;padding:5px 10px'><small><b>" + label + "</b></small>");
		if (isImportant){
			strBuff.append("	<font color='red'>*</font>");
		}
		strBuff.append("	</label>");
		strBuff.append("	<input type='file'  accept='image/*' name='image' id='file" + mediaPictCode + "'  onchange=\"loadFile(event, '" + mediaPictCode + "', '" + mediaRemarks + "', '" + ajaxLinkCode + "')\" style='display: none;'>");
		// The preview starts hidden; the ids divMediaPict and imgMediaPict plus the code are what
		// the page script must look up.
		strBuff.append("	<div id='divMediaPict" + mediaPictCode + "' style='display:none; '>");
		strBuff.append("		<div class='col-sm-12 m-t-sm' style='border:1px solid #dedede; border-radius:10px; overflow:hidden; padding:5px'>");
		strBuff.append("			<img class='img' id='imgMediaPict" + mediaPictCode + "' style='width:100%;border-radius:5px;' />");
		strBuff.append("		</div>");
		strBuff.append("	</div>");
		strBuff.append("</div>");
		
		return strBuff.toString();
	}
}
