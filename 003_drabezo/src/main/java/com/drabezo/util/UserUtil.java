package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dto.UserDTO;
import com.drabezo.usercontact.UserContactUtil;

import java.io.Serializable;
import java.util.List;

public class UserUtil implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static void setUserListUserContactList(List<DTOBase> userList, List<DTOBase> userContactList) {
		for(DTOBase userObj : userList) {
			UserDTO user = (UserDTO) userObj;
			user.setUserContactList(UserContactUtil.getUserContactListByUserCode(userContactList, user.getCode()));
		}
	}
	
	/**
	 * Length must be 6-16 characters; letters, digits and @-_ are checked.
	 */
	public static boolean isUserNameValid(String userName) {
		if(userName.length() < 6 || userName.length() > 16) {
			return false;
		} else if(StringUtil.isStringExistFromString(userName, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz")) {
			return true;
		} else if(StringUtil.isStringExistFromString(userName, "0123456789")) {
			return true;
		} else if(StringUtil.isStringExistFromString(userName, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789")) {
			return true;
		} else if(StringUtil.isStringExistFromString(userName, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@-_")) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Length must be 6-16 characters; letters, digits and @-_ are checked.
	 */
	public static boolean isPasswordValid(String password) {
		if(password.length() < 6 || password.length() > 16) {
			return false;
		} else if(StringUtil.isStringExistFromString(password, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz")) {
			return true;
		} else if(StringUtil.isStringExistFromString(password, "0123456789")) {
			return true;
		} else if(StringUtil.isStringExistFromString(password, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789")) {
			return true;
		} else if(StringUtil.isStringExistFromString(password, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789@-_")) {
			return true;
		}
		
		return false;
	}
	
	public static void main(String args[]) {
		String str = "TechnoPa l";
		System.out.println(StringUtil.isStringExistFromString(str, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
	}
}
