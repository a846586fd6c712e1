/*
 * Validates user input with three tests: a positive-integer test, a multibyte-character test, and
 * an identifier test that rejects low control codes and listed punctuation and bounds the byte
 * length.
 */
package org.pelvitro.util;

public class Check {
	static private final String BADCHAR = "\01,;|<>`&!*(~^)-#? :'/$=\\\"";

	public final static boolean checkInt(Object i) {
		// String concatenation turns null into the text null, which fails parsing, so null yields
		// false.
		return checkInt(i + "");
	}

	public final static boolean checkInt(String i) {
		boolean f = false;
		try {
			Integer.parseInt(i);
		} catch (Exception e) {
			f = true;
		}
		if (f) {
			return false;
		} else if (Integer.parseInt(i) > 0) {
			if (hasFullSize(i)) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	public static boolean hasFullSize(String inStr) { // 判断输入是否有全角字符
		// Byte count uses the platform default charset, so any character encoded in several bytes
		// counts, not only full-width ones.
		if (inStr.getBytes().length != inStr.length()) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean checkIdChar(String content, int minlen, int maxlen) {
		if (checkChinese(content)) {
			if (content.getBytes().length < minlen)
				return false;
			else if (content.getBytes().length > maxlen)
				return false;
			return true;
		} else {
			return false;
		}
	}

	public static boolean checkIdChar(String content) {
		return checkIdChar(content, 4, 16);
	}

	public static boolean checkChinese(String str) {
		if (str == null || str.length() < 1)
			return false;
		char[] strArry = str.toCharArray();
		for (char element : strArry) {
			if (element <= 20)
				return false;
			if (BADCHAR.indexOf(element) >= 0)
				return false;
		}
		return true;
	}

}
