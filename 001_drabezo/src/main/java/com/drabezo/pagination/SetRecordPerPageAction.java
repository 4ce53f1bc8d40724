/*
 * Reads a session key from the request, sets the DataTable stored under that key to the page size
 * in cboRecordPerPage, and points the current link back at the previous link.
 */
package com.drabezo.pagination;

import com.drabezo.ActionBase;
import com.drabezo.DataTable;

public class SetRecordPerPageAction extends ActionBase {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void executeLogic() {
		
		String paginationSessionName = getRequestString("txtPaginationSessionName");
		DataTable paganation = (DataTable) getSessionAttribute(paginationSessionName);
		paganation.setRecordPerPage(getRequestInt("cboRecordPerPage"));
		// Goes back to page 1, since the old page number counted pages of the old size.
		paganation.setCurrentPage(1);
	}

	@Override
	protected void setSessionVars() {
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}
}
