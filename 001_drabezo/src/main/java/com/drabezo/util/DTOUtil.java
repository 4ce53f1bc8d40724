package com.drabezo.util;

import com.drabezo.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lookups over DTOBase lists. Codes and display texts compare ignoring case, and a null element,
 * code or display text in the list throws NullPointerException.
 */
public class DTOUtil implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the first element with this id, or null.
	 */
	@SuppressWarnings("rawtypes")
	public static DTOBase getObjById(List<DTOBase> objList, int id) {
		DTOBase obj = null;
		
		for (Iterator iterator = objList.iterator(); iterator.hasNext();) {
			obj = (DTOBase) iterator.next();
			if (obj.getId() == id) {
				return obj;
			}
		}
		return null;
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static DTOBase getObjByCode(List<DTOBase> objList, String code) {
		DTOBase obj = null;
		for (Iterator iterator = objList.iterator(); iterator.hasNext();) {
			obj = (DTOBase) iterator.next();
			if (obj.getCode().equalsIgnoreCase(code)) {
				return obj;
			}
		}
		return null;
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static List<DTOBase> getObjListById(List<DTOBase> objList, int id) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				objectList.add(obj);
			}
		}
		return objectList;
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static List<DTOBase> getObjListByCode(List<DTOBase> objList, String code) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(code)) {
				objectList.add(obj);
			}
		}
		return objectList;
	}
	
	@SuppressWarnings("rawtypes")
	public static List<DTOBase> getObjListByCodeList(List<DTOBase> objList, String[] codeList) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (int i = 0; i < codeList.length; i++) {
			objectList.add(DTOUtil.getObjByCode(objList, codeList[i]));
		}
		return objectList;
	}
	
	@SuppressWarnings("rawtypes")
	public static DTOBase getObjDisplayText(List<DTOBase> objList, String displayText) {
		DTOBase obj = null;
		for (Iterator iterator = objList.iterator(); iterator.hasNext();) {
			obj = (DTOBase) iterator.next();
			if (obj.getDisplayText().equalsIgnoreCase(displayText)) {
				return obj;
			}
		}
		return null;
	}
	
	@SuppressWarnings("rawtypes")
	public static List<DTOBase> replaceObjById(List<DTOBase> objList, DTOBase newObj) {
		List<DTOBase> newObjList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.getId() == newObj.getId()) {
				newObjList.add(newObj);
			} else {
				newObjList.add(obj);
			}
		}
		
		return newObjList;
	}
	
	@SuppressWarnings("rawtypes")
	public static List<DTOBase> replaceObjByCode(List<DTOBase> objList, DTOBase newObj) {
		List<DTOBase> newObjList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(newObj.getCode())) {
				newObjList.add(newObj);
			} else {
				newObjList.add(obj);
			}
		}
		
		return newObjList;
	}
	
	/**
	 * Removes only the first match. With no match it calls remove(null), which leaves a list
	 * without null elements unchanged.
	 */
	@SuppressWarnings("rawtypes")
	public static void removeObjById(List<DTOBase> objList, int id) {
		DTOBase o = null;
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				o = obj;
				break;
			}
		}
		objList.remove(o);
	}
	
	@SuppressWarnings("rawtypes")
	public static void removeObjById(List<DTOBase> objList, int id, boolean isResetId) {
		DTOBase o = null;
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				o = obj;
				break;
			}
		}
		objList.remove(o);
		// Renumbers the remaining elements 1..n in list order. Example: ids 1, 2, 3 with 2 removed
		// become 1, 2.
		if (isResetId) {
			int ctr = 1;
			for (Iterator iterator = objList.iterator(); iterator.hasNext();) {
				DTOBase obj = (DTOBase) iterator.next();
				obj.setId(ctr++);
			}
		}
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static void removeObjByCode(List<DTOBase> objList, String code) {
		DTOBase o = null;
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(code)) {
				o = obj;
				break;
			}
		}
		objList.remove(o);
	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public static List<DTOBase> addObjList(List<DTOBase> newObjList, List<DTOBase> currentObjList) {
		for (DTOBase obj : newObjList) {
			currentObjList.add(obj);	
		}
		return currentObjList;
	}
	
	@SuppressWarnings("rawtypes")
	public static List<DTOBase> getUniqueObjListByCode(List<DTOBase> objList) {
		List<DTOBase> resultList = new ArrayList<DTOBase>();
		for (DTOBase obj : objList) {
			if (getObjByCode(resultList, obj.getCode()) == null) {
				resultList.add(obj);
			}
		}
		return resultList;
	}
}
