/*
 * Loads user records and fills in the objects they refer to, and also checks user names and
 * passwords and builds table rows. The getUserBy methods fetch one user through UserDAO, then pass
 * it to setUser. setUser swaps the user group, both cities and the religion, each of which arrives
 * holding only a code, for full objects found by that code. The one-argument setUser makes a DAO
 * query for each reference. The list overload and setUserList look them up in lists the caller has
 * already loaded. Both forms still query UserLinkDAO once per user.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;
import com.drabezo.dao.CityDAO;
import com.drabezo.dao.ReligionDAO;
import com.drabezo.dao.UserDAO;
import com.drabezo.dao.UserGroupDAO;
import com.drabezo.dao.UserLinkDAO;
import com.drabezo.dto.CityDTO;
import com.drabezo.dto.ReligionDTO;
import com.drabezo.dto.UserDTO;
import com.drabezo.dto.UserGroupDTO;
import com.drabezo.usercontact.UserContactUtil;

import java.io.Serializable;
import java.util.List;

public class UserUtil implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Gives each user in userList the entries of userContactList that match its code. Every
	 * element must be a UserDTO or the cast fails.
	 */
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
		// A length outside 6 to 16 is rejected before any character check, so "abc12" (5
		// characters) returns false. For other lengths, the four StringUtil checks run in order
		// and the first one that passes returns true.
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
		// Same steps as isUserNameValid: a length outside 6 to 16 returns false, otherwise the
		// first StringUtil check that passes returns true.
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
	
	/**
	 * The user's group, both cities and religion must be non-null, because getCode is called on
	 * each. Each one is replaced with the object its DAO returns for that code.
	 */
	public static void setUser(UserDTO user){			
		user.setUserLinkList(new UserLinkDAO().getUserLinkListByUserCode(user.getCode()));
		user.setUserGroup(new UserGroupDAO().getUserGroupByCode(user.getUserGroup().getCode()));
		user.setCityPermanent(new CityDAO().getCityByCode(user.getCityPermanent().getCode()));
		user.setCityPresent(new CityDAO().getCityByCode(user.getCityPresent().getCode()));
		user.setReligion(new ReligionDAO().getReligionByCode(user.getReligion().getCode()));
	}
	
	/**
	 * Same result as setUser(user), except the group, cities and religion are found by code in the
	 * given lists. The lists must hold the matching DTO types for the casts to succeed.
	 */
	public static void setUser(UserDTO user, List<DTOBase> userGroupList, List<DTOBase> cityList, List<DTOBase> religionList){			
		user.setUserLinkList(new UserLinkDAO().getUserLinkListByUserCode(user.getCode()));
		user.setUserGroup((UserGroupDTO)DTOUtil.getObjByCode(userGroupList, user.getUserGroup().getCode()));
		user.setCityPermanent((CityDTO)DTOUtil.getObjByCode(cityList, user.getCityPermanent().getCode()));
		user.setCityPresent((CityDTO)DTOUtil.getObjByCode(cityList, user.getCityPresent().getCode()));
		user.setReligion((ReligionDTO)DTOUtil.getObjByCode(religionList, user.getReligion().getCode()));
	}	
	
	public static void setUserList(List<DTOBase> userList, List<DTOBase> userGroupList, List<DTOBase> cityList, List<DTOBase> religionList){
		for(DTOBase userObj: userList){
			UserDTO user = (UserDTO)userObj;
			setUser(user, userGroupList, cityList, religionList);
		}
	}
	
	/**
	 * Returns null without calling setUser when no user matches the code. Otherwise the user comes
	 * back with its references filled in.
	 */
	public static UserDTO getUserByUserCode(String code){		
		UserDTO user = new UserDAO().getUserByCode(code);
		if(user != null){
			setUser(user);
		}
		return user;
	}
	
	public static UserDTO getUserByUserName(String userName){		
		UserDTO user = new UserDAO().getUserByUserName(userName);
		if(user != null){
			setUser(user);
		}
		return user;
	}
	
	/**
	 * Matches on cpNumber. As with the lookups by code and user name, null comes straight back and
	 * only a found user is passed to setUser.
	 */
	public static UserDTO getUserByCpNumber(String cpNumber){		
		UserDTO user = new UserDAO().getUserByCpNumber(cpNumber);
		if(user != null){
			setUser(user);
		}
		return user;
	}
	
	/**
	 * Row j holds the getTableData of the user at index j. An empty list gives a zero-length
	 * array.
	 */
	public static String[][] getTable(List<DTOBase> list){
		String[][] result = new String[list.size()][];
		for(int i = 0; i < list.size(); i++){
			for(int j = 0; j < list.size(); j++){
				UserDTO user = (UserDTO)list.get(j);
				result[j] = user.getTableData();
			}
		}		
		return result;
	}
	
	/**
	 * Prints the letter-alphabet check for a sample string that contains a space.
	 */
	public static void main(String args[]) {
		String str = "TechnoPa l";
		System.out.println(StringUtil.isStringExistFromString(str, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"));
	}
}
