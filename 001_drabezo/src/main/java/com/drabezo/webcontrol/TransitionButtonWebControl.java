/*
 * Builds the HTML for a row of navigation buttons in a three-step transaction flow: a
 * before-transaction step, a submit step and a confirm step. The public method stores its inputs
 * on the base class, then works out the step by matching the session's current link code against
 * three link lists. It finds the target of each button by matching the first six characters of
 * class names. The result is a div holding optional Back and Back to List buttons, followed by one
 * forward button whose target and label depend on the step.
 */
package com.drabezo.webcontrol;

import com.drabezo.base.DTOBase;
import com.drabezo.SessionInfo;
import com.drabezo.base.WebControlBase;
import com.drabezo.link.LinkDTO;
import com.drabezo.util.StringUtil;

public class TransitionButtonWebControl extends WebControlBase {
	private static final long serialVersionUID	= 1L;

	/**
	 * The setters must run first, because every helper below reads the session through
	 * getSessionInfo().
	 */
	public String getTransitionButtonWebControl(SessionInfo sessionInfo, String gridClass, String linkButtonClass, String webControlSettings) {
		setSessionInfo(sessionInfo);
		setGridClass(gridClass);
		setWebControlSettings(webControlSettings);


		StringBuffer strBuff = new StringBuffer();

		strBuff.append("<div class='" + getGridClass() + "' ");
		strBuff.append(getWebControlSettings() + ">");

		strBuff.append("<br>");

		// On the before-transaction step, a Back button to the session's callback link appears
		// only when such a link is set.
		if (isBeforeTransactionAction() && sessionInfo.getCallBackLink() != null) {
			strBuff.append("<button type='button' class='" + linkButtonClass + "' ");
			strBuff.append("onclick = 'openLink(\"" + sessionInfo.getCallBackLink().getCode() + "\")' >");
			strBuff.append("Back");
			strBuff.append("</button>");
		}

		// When the current class name starts with "Delete", any case, the submit-step Back is
		// skipped and control falls to the list branch instead.
		if (isSubmitAction() && !StringUtil.getLeft(getSessionInfo().getCurrentLink().getClassName(), 6).equalsIgnoreCase("Delete")) {
			strBuff.append("<button type='button' class='" + linkButtonClass + "' ");
			strBuff.append("onclick = 'openLink(\"" + getBeforeTransactionLink().getCode() + "\")' >");
			strBuff.append("Back");
			strBuff.append("</button>");
		} else if (!StringUtil.isEmpty(getSessionInfo().getListLink().getCode())) {
			// Back to List is shown only when the user came from the list link, or when the
			// current class name starts with "Update".
			if (getSessionInfo().getPreviousLink().getCode().equalsIgnoreCase(getSessionInfo().getListLink().getCode()) ||
					StringUtil.getLeft(getSessionInfo().getCurrentLink().getClassName(), 6).equalsIgnoreCase("Update")) {

				strBuff.append("<button type='button' class='" + linkButtonClass + "' ");
				strBuff.append("onclick = 'openLink(\"" + getSessionInfo().getListLink().getCode() + "\")' >");
				strBuff.append("Back to List");
				strBuff.append("</button>");
			}
		}

		strBuff.append("	<button type='button' class='" + linkButtonClass + "' ");

		// The forward button moves before-transaction to submit, and submit to confirm. Confirm
		// points back to the matching before-transaction link so another record can be started.
		// When no step matches, the button has neither onclick nor label.
		if (isBeforeTransactionAction()) strBuff.append("onclick = 'openLink(\"" + getSubmitLink().getCode() + "\")' ");
		else if (isSubmitAction()) strBuff.append("onclick = 'openLink(\"" + getConfirmLink().getCode() + "\")' ");
		else if (isConfirmAction()) strBuff.append("onclick = 'openLink(\"" + getBeforeTransactionLink().getCode() + "\")' ");
		strBuff.append(getWebControlSettings() + " ");
		strBuff.append(">");

		if (isBeforeTransactionAction()) strBuff.append("Submit");
		else if (isSubmitAction()) strBuff.append("Confirm");
		else if (isConfirmAction()) strBuff.append("Create Another");
		strBuff.append("	</button>");

		strBuff.append("</div>");
		
		return strBuff.toString();
	}

	private boolean isBeforeTransactionAction() {
		boolean isBeforeTransaction = false;

		for (DTOBase linkDTO: getSessionInfo().getBeforeTransactionLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			// A step is recognised by an exact code match that ignores case. The first hit ends
			// the loop.
			if (link.getCode().equalsIgnoreCase(getSessionInfo().getCurrentLink().getCode())) {
				isBeforeTransaction = true;
				break;
			}
		}

		return isBeforeTransaction;
	}

	private LinkDTO getBeforeTransactionLink() {
		LinkDTO beforeTransactionLink = null;

		for (DTOBase linkDTO: getSessionInfo().getBeforeTransactionLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			// Matching uses six-character prefixes that ignore case. For example, "UpdateItem" and
			// "updateItemForm" both give "Update" and so match. Entries with an empty class name
			// are skipped, and null is returned when nothing matches.
			if (!StringUtil.isEmpty(link.getClassName()) && StringUtil.getLeft(link.getClassName(), 6).equalsIgnoreCase(StringUtil.getLeft(getSessionInfo().getCurrentLink().getClassName(), 6))) {
				beforeTransactionLink = link;
				break;
			}
		}

		return beforeTransactionLink;
	}

	private boolean isSubmitAction() {
		boolean isSubmit = false;

		for (DTOBase linkDTO: getSessionInfo().getSubmitLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			if (link.getCode().equalsIgnoreCase(getSessionInfo().getCurrentLink().getCode())) {
				isSubmit = true;
				break;
			}
		}

		return isSubmit;
	}

	private LinkDTO getSubmitLink() {
		LinkDTO submitLink = null;

		for (DTOBase linkDTO: getSessionInfo().getSubmitLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			// This uses the same prefix rule as the before-transaction lookup, applied to the
			// submit list.
			if (!StringUtil.isEmpty(link.getClassName()) && StringUtil.getLeft(link.getClassName(), 6).equalsIgnoreCase(StringUtil.getLeft(getSessionInfo().getCurrentLink().getClassName(), 6))) {
				submitLink = link;
				break;
			}
		}

		return submitLink;
	}

	private boolean isConfirmAction() {
		boolean isConfirm = false;

		for (DTOBase linkDTO: getSessionInfo().getConfirmLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			if (link.getCode().equalsIgnoreCase(getSessionInfo().getCurrentLink().getCode())) {
				isConfirm = true;
				break;
			}
		}

		return isConfirm;
	}

	private LinkDTO getConfirmLink() {
		LinkDTO confirmLink = null;

		for (DTOBase linkDTO: getSessionInfo().getConfirmLinkList()) {
			LinkDTO link = (LinkDTO) linkDTO;
			// This uses the same prefix rule again, applied to the confirm list. The result
			// supplies the forward target on the submit step.
			if (!StringUtil.isEmpty(link.getClassName()) && StringUtil.getLeft(link.getClassName(), 6).equalsIgnoreCase(StringUtil.getLeft(getSessionInfo().getCurrentLink().getClassName(), 6))) {
				confirmLink = link;
				break;
			}
		}

		return confirmLink;
	}
}
