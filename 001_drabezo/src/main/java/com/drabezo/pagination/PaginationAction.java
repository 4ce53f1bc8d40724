/*
 * Reads a session key from the request, sets the DataTable stored under that key to the page
 * number in txtPageNum, and points the current link back at the previous link.
 */
package com.drabezo.pagination;

import com.drabezo.ActionBase;
import com.drabezo.DataTable;

public class PaginationAction extends ActionBase {
	
	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		
		String paginationSessionName = getRequestString("txtPaginationSessionName");
		DataTable paganation = (DataTable) getSessionAttribute(paginationSessionName);
		paganation.setCurrentPage(getRequestInt("txtPageNum"));
	}

	@Override
	protected void setSessionVars() {
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}
}
