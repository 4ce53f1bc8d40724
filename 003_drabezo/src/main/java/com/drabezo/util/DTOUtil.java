/*
 * Static helpers that search, filter, rewrite and convert lists of DTOBase records by id, code,
 * record status or display string. Code and text matches ignore case. Single-record lookups return
 * the first match in list order, or null. Filters, replacements, copies and reversals build and
 * return a new ArrayList and leave the input unchanged. The remove, add, add-to-front and
 * status-setting methods change the list they are given, and several methods reuse getObjByCode
 * and addObjList instead of repeating their loops.
 */
package com.drabezo.util;

import com.drabezo.base.DTOBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DTOUtil implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public static List<DTOBase> getActiveObjList(List<DTOBase> objList) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.isActive()) objectList.add(obj);
		};
		
		return objectList;
	}
	
	/**
	 * Compares with equalsIgnoreCase, so "active" and "ACTIVE" select the same records.
	 */
	public static List<DTOBase> getObjListByRecordStatus(List<DTOBase> objList, String recordStatus) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.getRecordStatus().equalsIgnoreCase(recordStatus)) objectList.add(obj);
		};
		
		return objectList;
	}
	
	public static DTOBase getObjById(List<DTOBase> objList, int id) {
		for (DTOBase obj : objList) {
			if (obj.getId() == id) return obj;
		}
		
		return null;
	}
	
	public static DTOBase getObjByCode(List<DTOBase> objList, String code) {
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(code)) return obj;
		}
		
		return null;
	}
	
	/**
	 * Unlike getObjById, this collects every record with the id, in list order, not just the
	 * first.
	 */
	public static List<DTOBase> getObjListById(List<DTOBase> objList, int id) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		for (DTOBase obj : objList) {
			if (obj.getId() == id) objectList.add(obj);
		}
		
		return objectList;
	}
	
	public static List<DTOBase> getObjListByCode(List<DTOBase> objList, String code) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(code)) objectList.add(obj);
		};
		
		return objectList;
	}

	/**
	 * The result has one entry per code, in codeList order, and a code with no match adds null, so
	 * ["A","Z"] against a list holding only A gives [A, null].
	 */
	public static List<DTOBase> getObjListByCodeList(List<DTOBase> objList, String [] codeList) {
		List<DTOBase> objectList = new ArrayList<DTOBase>();
		
		for (int i=0; i < codeList.length; i++) {			
			objectList.add(getObjByCode(objList, codeList[i]));
		};
		
		return objectList;
	}
	
	public static DTOBase getObjDisplayText(List<DTOBase> objList, String displayText) {
		for (DTOBase obj : objList) {
			if (obj.getDisplayStr().equalsIgnoreCase(displayText)) return obj;
		}
		
		return null;
	}

	/**
	 * Every record whose id equals newObj's id is swapped for newObj at its position; with no
	 * match the result is a plain copy of objList.
	 */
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
	 * Removes only the first record with the id; when none matches, remove is called with null,
	 * which removes nothing unless the list holds a null element.
	 */
	public static void removeObjById(List<DTOBase> objList, int id) {
		DTOBase o = null;
		
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				o = obj;
				break;
			}
		};
		
		objList.remove(o);
	}
	
	public static void removeObjById(List<DTOBase> objList, int id, boolean isResetId) {
		DTOBase o = null;
		for (DTOBase obj : objList) {
			if (obj.getId() == id) {
				o = obj;
				break;
			}
		};
		
		objList.remove(o);
		
		// Renumbers every remaining record from 1 in list order, whether or not a record was
		// removed, so ids 1,2,3 with 2 removed become 1,2.
		if (isResetId) {
			int ctr = 1;
			for (DTOBase obj : objList) {
				obj.setId(ctr++);
			}
		}
	}
	
	public static void removeObjByCode(List<DTOBase> objList, String code) {
		DTOBase o = null;
		for (DTOBase obj : objList) {
			if (obj.getCode().equalsIgnoreCase(code)) {
				o = obj;
				break;
			}
		};
		
		objList.remove(o);
	}
	
	/**
	 * Appends to and returns the same currentObjList instance, so callers see the change through
	 * either reference.
	 */
	public static List<DTOBase> addObjList(List<DTOBase> newObjList, List<DTOBase> currentObjList) {
		for (DTOBase obj : newObjList) {
			currentObjList.add(obj);
		}
		return currentObjList;
	}
	
	public static void addObjToFirstPosition(DTOBase newObj, List<DTOBase> currentObjList) {
		// The placeholder only grows the list by one slot and is overwritten by the shift below;
		// tracing [A] with new N gives [A, placeholder], then [A, A], then [N, A].
		currentObjList.add(new DTOBase());
		  
		for (int i=currentObjList.size()-1; i >= 1; i--) {
			currentObjList.set(i, currentObjList.get(i-1));
		}

		currentObjList.set(0, newObj);
	}
			
	/**
	 * Exercises addObjToFirstPosition and prints 10 then 1.
	 */
	public static void main(String [] args) {
		List<DTOBase> objList = new ArrayList<DTOBase>();
		
		DTOBase dto = new DTOBase();
		dto.setCode("1");
		objList.add(dto);
		
		dto = new DTOBase();
		dto.setCode("10");
		addObjToFirstPosition(dto, objList);
		
		for (DTOBase obj : objList) {
			System.out.println(obj.getCode());
		}
	}
	
	public static List<DTOBase> getUniqueObjListByCode(List<DTOBase> objList) {
		List<DTOBase> resultList = new ArrayList<DTOBase>();
		
		for (DTOBase obj : objList) {
			// Keeps the first record seen for each code, ignoring case, so a later "abc" is
			// dropped after "ABC"; each check rescans resultList.
			if (getObjByCode(resultList, obj.getCode()) == null) {
				resultList.add(obj);				 
			}
		}
		
		return resultList;
	}
	
	/**
	 * A shallow copy: the new list holds the same DTOBase instances.
	 */
	public static List<DTOBase> getNewObjList(List<DTOBase> objList) {
		List<DTOBase> newObjList = new ArrayList<DTOBase>();
		
		addObjList(objList, newObjList);
		
		return newObjList;
	}
	
	/**
	 * Codes are joined with no separator, so "A" and "B" give "AB".
	 */
	public static String getCodesFromObjList(List<DTOBase> objList) {
		String codes = "";
		
		for (DTOBase obj : objList) {
			codes += obj.getCode();
		}
		
		return codes;
	}
	
	public static String getCodesFromObjList(List<DTOBase> objList, String delimeter) {
		String codes = "";
		
		for (DTOBase obj : objList) {
			// A delimiter is added only once something has been added to codes, so "A","B" with
			// "," give "A,B".
			if (!StringUtil.isEmpty(codes)) {
				codes += delimeter;
			}
			
			codes += obj.getCode();
		}
		
		return codes;
	}
	
	public static String [] getCodeArrFromObjList(List<DTOBase> objList) {
		String [] codesArr =  new String[objList.size()];
		
		int i=0;
		for (DTOBase obj : objList) {
			codesArr[i++] = obj.getCode();
		}
		
		return codesArr;
	}
	
	public static String [] getIdArrFromObjList(List<DTOBase> objList) {
		String [] arr =  new String[objList.size()];
		
		int i=0;
		for (DTOBase obj : objList) { 
			arr[i++] = String.valueOf(obj.getId());
		}
		
		return arr;
	}
	
	public static String [] getStrArrFromObjList(List<DTOBase> objList) {
		String [] arr =  new String[objList.size()];
		
		int i=0;
		for (DTOBase obj : objList) {
			arr[i++] = obj.getDisplayStr();
		}
		
		return arr;
	}
	
	public static void setObjListRecordStatus(List<DTOBase> objList, String recordStatus) {
		for (DTOBase obj : objList) {
			obj.setRecordStatus(recordStatus);
		}
	}
	
	public static List<DTOBase> getRandomObjList(List<DTOBase> objList, int limit) {
		List<DTOBase> resultList = new ArrayList<DTOBase>();
		
		// The count is the smaller of list size and limit, so size 3 with limit 5 asks for 3; the
		// returned ints are used as indexes into objList.
		Integer [] intArr = StringUtil.getRandomInt(objList.size(), objList.size() < limit ? objList.size() : limit);
		for (int i=0; i < intArr.length; i++) {
			resultList.add(objList.get(intArr[i]));
		}
		
		return resultList;
	}
	
	public static DTOBase getRandomObj(List<DTOBase> objList) {
		// Random.nextInt throws IllegalArgumentException when the list is empty.
		int rnd = new Random().nextInt(objList.size());
		
		return objList.get(rnd);
	}
	
	/**
	 * Returns the position of the first case-insensitive code match, or -1 when none matches.
	 */
	public static int getIndex(List<DTOBase> objList, String code) {
		for (int i=0; i < objList.size(); i++) {
			if (objList.get(i).getCode().equalsIgnoreCase(code)) {
				return i;
			}
		}
		
		return -1;
	}
	
	public static List<DTOBase> getReverseList(List<DTOBase> objList) {
		List<DTOBase> list = new ArrayList<DTOBase>();
		
		for (int i=objList.size()-1; i >=0; i--) {
			list.add(objList.get(i));
		}
		
		return list;
	}
}
