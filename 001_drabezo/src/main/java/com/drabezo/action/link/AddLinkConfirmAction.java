/*
 * Writes the generated source of a new module to disk. Each piece arrives as a request text area,
 * is trimmed, and is written to a Java or JSP file whose path comes from the session's LinkManager
 * and the workspace path. The data-entry class is always written. The add, update and delete
 * action files follow the chosen actions, the list, search-submit and list-page files appear only
 * with update or delete, and the data-entry page appears with any action. Afterwards createNewFile
 * is called on most Java files and its result printed.
 */
package com.drabezo.action.link;

import com.drabezo.ActionBase;
import com.drabezo.LinkManager;
import com.drabezo.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class AddLinkConfirmAction extends ActionBase 
{
	
	private static final long serialVersionUID = 1L;

	@Override
	protected void executeLogic() {
		// The LinkManager must already be in the session from the earlier add-link steps; it
		// supplies the target folder, the class names built from a verb and a suffix, and the
		// chosen actions.
		LinkManager linkManager = (LinkManager)getSessionAttribute("SESSION_LINKMANAGER");
		
		//create files with content
		//x. dataentry (always)
		File fileDataEntry = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getDataEntryName() + ".java");
		String contentDataEntry = getRequestString("taDataEntry", true);
		// Only this file's parent folders are created here; the action files below share the same
		// target path prefix and make no folders of their own.
		fileDataEntry.getParentFile().mkdirs();	//the module's folders are new
		
		
		
		FileUtil.writeText(fileDataEntry, contentDataEntry.trim(), false);
		
		
		
		// createNewFile creates the file only if it does not yet exist and returns whether it did,
		// and that boolean is what gets printed. An IOException is printed and the method carries
		// on.
		try {
			System.out.println(fileDataEntry.createNewFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if (linkManager.hasActionAdd()){
			//x. addaction
					
			File fileAddAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add","") + ".java");
			String contentAddAction = getRequestString("taAddAction", true);
			FileUtil.writeText(fileAddAction, contentAddAction.trim(), false);
			
			//x. addsubmitaction
			File fileAddSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add","Submit") + ".java");
			String contentAddSubmitAction = getRequestString("taAddSubmitAction", true);
			FileUtil.writeText(fileAddSubmitAction, contentAddSubmitAction.trim(), false);
			
														
			//x. addconfirmaction (always)
			File fileAddConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Add","Confirm") + ".java");
			String contentAddConfirmAction = getRequestString("taAddConfirmAction", true);
			FileUtil.writeText(fileAddConfirmAction, contentAddConfirmAction.trim(), false);
						
			// The three calls share one try, so an IOException on the first skips the other two;
			// the writeText calls above have already run by then.
			try {
				System.out.println(fileAddAction.createNewFile());
				System.out.println(fileAddSubmitAction.createNewFile());
				System.out.println(fileAddConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}		
		}
		
		if (linkManager.hasActionUpdate()){
			//x. updateaction				
			File fileUpdateAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update","") + ".java");
			String contentUpdateAction = getRequestString("taUpdateAction", true);
			FileUtil.writeText(fileUpdateAction, contentUpdateAction.trim(), false);
			
			//x. updatesubmitaction
			File fileUpdateSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update","Submit") + ".java");
			String contentUpdateSubmitAction = getRequestString("taUpdateSubmitAction", true);
			FileUtil.writeText(fileUpdateSubmitAction, contentUpdateSubmitAction.trim(), false);
			
														
			//x. updateconfirmaction (always)
			File fileUpdateConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Update","Confirm") + ".java");
			String contentUpdateConfirmAction = getRequestString("taUpdateConfirmAction", true);
			FileUtil.writeText(fileUpdateConfirmAction, contentUpdateConfirmAction.trim(), false);
			
			try {
				System.out.println(fileUpdateAction.createNewFile());
				System.out.println(fileUpdateSubmitAction.createNewFile());
				System.out.println(fileUpdateConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
								
		// Delete produces only the submit and confirm classes, with no plain action class like the
		// ones Add and Update get.
		if (linkManager.hasActionDelete()){
			//x. deletesubmitaction
			File fileDeleteAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Delete","Submit") + ".java");
			String contentDeleteAction = getRequestString("taDeleteSubmitAction", true);
			FileUtil.writeText(fileDeleteAction, contentDeleteAction.trim(), false);
			
														
			//x. deleteconfirmaction (always)
			File fileDeleteConfirmAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Delete","Confirm") + ".java");
			String contentDeleteConfirmAction = getRequestString("taDeleteConfirmAction", true);
			FileUtil.writeText(fileDeleteConfirmAction, contentDeleteConfirmAction.trim(), false);
			
			try {
				System.out.println(fileDeleteAction.createNewFile());
				System.out.println(fileDeleteConfirmAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		
		// These files are written when update or delete is chosen; add alone skips all three,
		// while add plus delete writes them.
		if (linkManager.hasActionUpdate() || linkManager.hasActionDelete()){
							//x. listaction, only if with u or d
			File fileListAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("List","") + ".java");
			String contentListAction = getRequestString("taListAction", true);
			FileUtil.writeText(fileListAction, contentListAction.trim(), false);
			
			//x. searchsubmitaction, same as above
			File fileSearchSubmitAction = new File(linkManager.getTargetPath(super.getWorkspacePath()) + linkManager.getActionName("Search","Submit") + ".java");
			String contentSearchSubmitAction = getRequestString("taSearchSubmitAction", true);
			FileUtil.writeText(fileSearchSubmitAction, contentSearchSubmitAction.trim(), false);
			
			//x. searchpage, same as above
			File fileListJSP = new File(super.getWorkspacePath() + "BCC" + "/WebContent/" + linkManager.getDTORootObjectName() + "/" + linkManager.getDTORootObjectName() + "List.jsp");
			String contentListJSP = getRequestString("taJSPTemplateList", true);
			fileListJSP.getParentFile().mkdirs();
			FileUtil.writeText(fileListJSP, contentListJSP.trim(), false);
			
			try {				
				System.out.println(fileListAction.createNewFile());
				System.out.println(fileSearchSubmitAction.createNewFile());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		//x. dataentrypage, hasadd or u or d, 
		if (linkManager.hasActionAdd() || linkManager.hasActionUpdate() || linkManager.hasActionDelete()){
			//a, u, d
			File fileJSP = new File(super.getWorkspacePath() + "BCC" + "/WebContent/" + linkManager.getDTORootObjectName() + "/" + linkManager.getDTORootObjectName() + ".jsp");
			String contentJSP = getRequestString("taJSPTemplate", true);
			fileJSP.getParentFile().mkdirs();
			FileUtil.writeText(fileJSP, contentJSP.trim(), false);
		}
	}
		

}
