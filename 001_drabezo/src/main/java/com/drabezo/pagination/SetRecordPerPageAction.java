package com.drabezo.pagination;

import com.drabezo.ActionBase;

public class SetRecordPerPageAction extends ActionBase {
	
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void executeLogic() {
		
		String paginationSessionName = getRequestString("txtPaginationSessionName");
		Pagination paganation = (Pagination) getSessionAttribute(paginationSessionName);
		paganation.setRecordPerPage(getRequestInt("cboRecordPerPage"));
		// Resets to page 1, because the old page number may lie past the last page at the new
		// size.
		paganation.setCurrentPage(1);
	}

	@Override
	protected void setSessionVars() {
		sessionInfo.setCurrentLink(sessionInfo.getPreviousLink());
	}
}
