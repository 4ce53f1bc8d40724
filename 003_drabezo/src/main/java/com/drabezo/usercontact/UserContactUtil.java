/*
 * Static helpers that filter, look up and render lists of contacts. Matching on user code or
 * contact type ignores case. getUserContactListStr builds an HTML fragment with entries separated
 * by <br>, escaping values with escapeHtml and, inside script text, escapeJs first.
 */
package com.drabezo.usercontact;

import com.drabezo.base.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserContactUtil implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns a new list that is empty when nothing matches. A contact whose user code is null
	 * throws.
	 */
	public static List<DTOBase> getUserContactListByUserCode(List<DTOBase> userContactList, String userCode)
	{
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		for(DTOBase userContactObj : userContactList)
		{
			UserContactDTO userContact = (UserContactDTO)userContactObj;
			if(userContact.getUserCode().equalsIgnoreCase(userCode))
			{
				list.add(userContact);
			}
		}
		
		return list;
	}
	
	/**
	 * Returns the first match in list order, or null, so only one contact per user comes back.
	 */
	public static UserContactDTO getUserContacByUserCode(List<DTOBase> userContactList, String userCode)
	{
		for(DTOBase userContactObj : userContactList)
		{
			UserContactDTO userContact = (UserContactDTO)userContactObj;
			if(userContact.getUserCode().equalsIgnoreCase(userCode))
			{
				return userContact;
			}
		}
		
		return null;
	}
	
	/**
	 * Searches across all users and returns the first contact of that type, or null.
	 */
	public static UserContactDTO getUserContactByContactType(List<DTOBase> userContactList, String contactType)
	{
		for(DTOBase userContactObj : userContactList)
		{
			UserContactDTO userContact = (UserContactDTO)userContactObj;
			if(userContact.getContactType().equalsIgnoreCase(contactType))
			{
				return userContact;
			}
		}
		
		return null;
	}
	
	public static String getUserContactListStr(List<DTOBase> userContactList) 
	{
		StringBuffer strBuff = new StringBuffer();
		
		for(DTOBase userContactObj : userContactList)
		{
			UserContactDTO userContact = (UserContactDTO)userContactObj;
			
			// The separator goes before every entry except the first, so there is no trailing
			// <br>, and an empty list gives an empty string.
			if(strBuff.length() > 0)
			{
				strBuff.append("<br>");
			}
			
			if(userContact.getContactType().equalsIgnoreCase("EMAIL"))
			{
				strBuff.append(new StringBuilder()
						.append("<a href='mailto:")
						.append(escapeHtml(userContact.getContact()))
						.append("' target='_blank' rel='noopener noreferrer'>")
						.append(escapeHtml(userContact.getContact()))
						.append("</a>")
						.toString());
			}
			else if(userContact.getContactType().equalsIgnoreCase("FACEBOOK"))
			{
				// The value is escaped for JavaScript first and then for HTML because it sits in a
				// single-quoted JS string inside a double-quoted onclick attribute. For example,
				// O'Neil becomes O\'Neil, then O\&#39;Neil, and the browser decodes it back to
				// O\'Neil before running the script.
				strBuff.append(new StringBuilder()
						.append("<a onclick=\"window.open('")
						.append(escapeHtml(escapeJs(userContact.getContact())))
						.append("','_blank')\" rel='noopener noreferrer'>")
						.append(escapeHtml(userContact.getContact()))
						.append("</a>")
						.toString());
			}
			else
			{
				// Types other than EMAIL and FACEBOOK are shown as escaped plain text. A null
				// contact returns null from escapeHtml, and StringBuffer appends it as "null".
				strBuff.append(escapeHtml(userContact.getContact()));
			}
		}
		
		return strBuff.toString();
	}
	
	// Escapes text placed into HTML content or attribute values
	private static String escapeHtml(String str)
	{
		if(str == null)
		{
			return null;
		}
		// "&" is replaced first so the entities added afterwards aren't escaped again. For
		// example, "<" becomes "&lt;", not "&amp;lt;".
		return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	// Escapes text placed inside a single-quoted JavaScript string
	private static String escapeJs(String str)
	{
		if(str == null)
		{
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the backslash added for a quote
		// isn't doubled again. For example, a'b becomes a\'b; in the reverse order it would become
		// a\\'b and end the string early.
		return str.replace("\\", "\\\\").replace("'", "\\'");
	}
}
