package com.drabezo.util;

import java.io.Serializable;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Random;
import java.util.ResourceBundle;

public class StringUtil implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Random RANDOM = new SecureRandom();

	/**
	 * True for null, "" and whitespace-only strings.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().isEmpty();
	}

	/**
	 * A missing bundle or key gives "", never null.
	 */
	public static String getResourceBundleValue(String key, String bundleName) {
		try {
			return ResourceBundle.getBundle(bundleName).getString(key);
		} catch (MissingResourceException e) {
			return "";
		}
	}

	public static String getTrimUCase(String str) {
		return str.trim().toUpperCase();
	}

	/**
	 * Pads up to length, on the left when isLeft: ("42", 4, "0", true) gives "0042". A longer
	 * string is returned unchanged.
	 */
	public static String getPadded(String str, int length, String padChar, boolean isLeft) {
		StringBuilder sb = new StringBuilder(str);
		while (sb.length() < length && !padChar.isEmpty()) {
			if (isLeft)
				sb.insert(0, padChar);
			else
				sb.append(padChar);
		}
		return sb.toString();
	}

	/**
	 * The first n characters, or the whole string when it is shorter.
	 */
	public static String getLeft(String str, int n) {
		if (str == null)
			return "";
		return str.length() <= n ? str : str.substring(0, Math.max(n, 0));
	}

	/**
	 * The last n characters, or the whole string when it is shorter.
	 */
	public static String getRight(String str, int n) {
		if (str == null)
			return "";
		return str.length() <= n ? str : str.substring(str.length() - Math.max(n, 0));
	}

	/**
	 * Upper-cases the first letter and keeps the rest: "firstName" gives "FirstName".
	 */
	public static String getProper(String str) {
		if (str == null || str.isEmpty())
			return str;
		return str.substring(0, 1).toUpperCase() + str.substring(1);
	}

	/**
	 * Current time in milliseconds followed by four random digits, for example
	 * "17200000000000042" (17 digits).
	 */
	public static String getUniqueId() {
		return System.currentTimeMillis() + getPadded(String.valueOf(RANDOM.nextInt(10000)), 4, "0", true);
	}

	/**
	 * A random number from 0 to max.
	 */
	public static String getUniqueId(int max) {
		return String.valueOf(RANDOM.nextInt(max + 1));
	}

	/**
	 * letterCount random upper-case letters followed by digitCount random digits, for example
	 * (3, 3) gives "QXB407".
	 */
	public static String getUniqueId(int letterCount, int digitCount) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < letterCount; i++)
			sb.append((char) ('A' + RANDOM.nextInt(26)));
		for (int i = 0; i < digitCount; i++)
			sb.append(RANDOM.nextInt(10));
		return sb.toString();
	}

	/**
	 * {"jpg", "png"} gives ["jpg","png"]; null gives [].
	 */
	public static String getJavascriptArray(String[] strArr) {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; strArr != null && i < strArr.length; i++) {
			if (i > 0)
				sb.append(",");
			sb.append("\"").append(strArr[i]).append("\"");
		}
		return sb.append("]").toString();
	}

	public static String getFormattedNum(double num, String pattern) {
		return new DecimalFormat(pattern).format(num);
	}

	public static String getFormattedNum(int num, String pattern) {
		return new DecimalFormat(pattern).format(num);
	}

	/**
	 * "First M. Last Suffix" or "Last, First M. Suffix"; the middle name is shortened to its
	 * initial when isMiddleInitial. Empty parts are skipped.
	 */
	public static String getFullName(String lastName, String firstName, String middleName, String suffixName,
			boolean isFirstNameFirst, boolean isMiddleInitial) {
		String middle = isEmpty(middleName) ? "" : middleName.trim();
		if (isMiddleInitial && !middle.isEmpty())
			middle = getLeft(middle, 1).toUpperCase() + ".";
		if (isFirstNameFirst)
			return joinNonEmpty(" ", firstName, middle, lastName, suffixName);
		return joinNonEmpty(", ", lastName, joinNonEmpty(" ", firstName, middle, suffixName));
	}

	private static String joinNonEmpty(String delimiter, String... parts) {
		List<String> list = new ArrayList<String>();
		for (String part : parts) {
			if (!isEmpty(part))
				list.add(part.trim());
		}
		return String.join(delimiter, list);
	}

	/**
	 * Keeps the digits only: "a1b2" gives "12".
	 */
	public static String getNumberOnly(String str) {
		return str.replaceAll("[^0-9]", "");
	}

	/**
	 * count distinct random numbers from 0 to bound - 1 (at most bound of them).
	 */
	public static Integer[] getRandomInt(int bound, int count) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < bound; i++)
			list.add(i);
		Collections.shuffle(list, RANDOM);
		return list.subList(0, Math.min(Math.max(count, 0), bound)).toArray(new Integer[0]);
	}

	/**
	 * English ordinal: 1st, 2nd, 3rd, 4th, 11th, 12th, 13th, 21st.
	 */
	public static String getRank(int num) {
		int lastTwo = num % 100;
		if (lastTwo < 11 || lastTwo > 13) {
			switch (num % 10) {
				case 1: return num + "st";
				case 2: return num + "nd";
				case 3: return num + "rd";
			}
		}
		return num + "th";
	}

	/**
	 * Cut to max characters with "..." appended, only when longer than max.
	 */
	public static String getShortDesc(String str, int max) {
		if (str == null || str.length() <= max)
			return str;
		return str.substring(0, max) + "...";
	}

	/**
	 * The text between the first two delimiters: ("+CMGL: 1,\"0917\",x", '"') gives "0917"; ""
	 * when there is no such pair.
	 */
	public static String getStrByDelimeter(String str, char delimiter) {
		int start = str.indexOf(delimiter);
		int end = start < 0 ? -1 : str.indexOf(delimiter, start + 1);
		if (end < 0)
			return "";
		return str.substring(start + 1, end);
	}

	/**
	 * Joined with ", "; null gives "".
	 */
	public static String getStrFromStrArr(String[] strArr) {
		return getDelimitedStr(strArr, ", ");
	}

	public static String getDelimitedStr(String[] strArr, String delimiter) {
		if (strArr == null)
			return "";
		return String.join(delimiter, strArr);
	}

	/**
	 * Ignores case; false for a null array.
	 */
	public static boolean isStrExistInStrArr(String[] strArr, String str) {
		if (strArr == null)
			return false;
		for (String s : strArr) {
			if (s != null && s.equalsIgnoreCase(str))
				return true;
		}
		return false;
	}

	/**
	 * delimitedStr is a "~"-joined list such as "ADD~UPDATE"; ignores case, false for null.
	 */
	public static boolean isStrExistInStrArr(String delimitedStr, String str) {
		if (delimitedStr == null)
			return false;
		return isStrExistInStrArr(delimitedStr.split("~"), str);
	}

	/**
	 * True when every character of str is one of allowedChars.
	 */
	public static boolean isStringExistFromString(String str, String allowedChars) {
		for (int i = 0; i < str.length(); i++) {
			if (allowedChars.indexOf(str.charAt(i)) < 0)
				return false;
		}
		return true;
	}
}
