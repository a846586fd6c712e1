package org.pelvitro.util;

/**
 * 字符串过滤类
 */

public class FFilter {
	/**
	 * Returns false when the text before index i, lowercased with spaces removed, ends in src=,
	 * rc=" or rc=', so a URL already inside a src attribute is left alone. Fewer than four
	 * preceding characters always pass.
	 */
	private static boolean _convertURLV(int i, String input) {
		boolean pass = true;
		if (i >= 4) {
			String body = input.substring(0, i).toLowerCase()
					.replaceAll(" ", "");
			int bodySize = body.length();
			if (bodySize >= 4) {
				body = body.substring(bodySize - 4, bodySize);
				if ("rc=\"".equals(body)) {
					pass = false;
				} else if ("rc='".equals(body)) {
					pass = false;
				} else if ("src=".equals(body)) {
					pass = false;
				}
			}
		}
		return pass;
	}

	public static String convertURL(String input) {
		if (input == null || input.length() == 0)
			return input;
		String searchKey = "http://";
		StringBuffer buf = new StringBuffer();
		int i = 0;
		int j = 0;
		int len = input.length();
		for (int oldend = 0; (i = input.indexOf(searchKey, oldend)) >= 0; oldend = j) {
			j = i + 7;
			if (!_convertURLV(i, input)) {
				buf.append(input.substring(oldend, j));
				continue;
			}
			// The scan stops at a quote, an angle bracket, a space, a newline or a CR-LF pair; a
			// carriage return not followed by a newline stays part of the URL.
			while (j < len) {
				char cur = input.charAt(j);
				if (cur == '"' || cur == '>' || cur == ' ' || cur == '<'
						|| cur == '\n' || cur == '\r' && j < len - 1
						&& input.charAt(j + 1) == '\n')
					break;
				if (++j < len)
					cur = input.charAt(j);
			}

			buf.append(input.substring(oldend, i) + "<a target=_blank href =\""
					+ input.substring(i, j) + "\">" + input.substring(i, j)
					+ "</a>");
		}
		// j holds the end of the last match, or 0 when none was found, so either the tail or the
		// whole input is appended.
		buf.append(input.substring(j, len));
		return buf.toString();
	}

	public static String htmlFilterV(String line) {
		if (line == null)
			return null;
		line = line.replaceAll("&#60;", "<");
		line = line.replaceAll("&#62;", ">");
		line = line.replaceAll("　　", "	");
		line = line.replaceAll("&nbsp;", " ");
		line = line.replaceAll("&#92;", "\\\\");
		line = cQuotesV(line);
		line = cMoneyV(line);
		return line;
	}

	public static String htmlFilter(String line) {
		if (line == null)
			return null;
		line = line.replaceAll("<", "&#60;");
		line = line.replaceAll(">", "&#62;");
		// A tab becomes two full-width spaces, which htmlFilterV maps back to a tab.
		line = line.replaceAll("	", "　　");
		line = line.replaceAll(" ", "&nbsp;");
		// The regex \\\\ matches a single backslash.
		line = line.replaceAll("\\\\", "&#92;");
		line = cQuotes(line);
		line = cMoney(line);
		return line;
	}

	public static String convertNewlinesV(String input) {
		if (input == null)
			return null;
		return input.replaceAll("<br>", "\r\n").replaceAll("<br>", "\n");
	}

	public static String convertNewlines(String input) {
		if (input == null)
			return null;
		// CR-LF is replaced first so the carriage return is not left in front of the <br>.
		return input.replaceAll("\r\n", "<br>").replaceAll("\n", "<br>");
	}

	public static String clearNewlines(String input) {
		if (input == null)
			return null;
		return input.replaceAll("\r\n", "").replaceAll("\n", "");
	}

	public static String cMoneyV(String input) {
		if (input == null)
			return null;
		// The replacement text \\$ escapes the dollar sign, which replaceAll would otherwise read
		// as a group reference.
		return input.replaceAll("&#36;", "\\$");
	}

	public static String cMoney(String input) {
		if (input == null)
			return null;
		// \\Q and \\E quote the dollar sign so it is matched literally rather than as an
		// end-of-input anchor.
		return input.replaceAll("\\Q$\\E", "&#36;");
	}

	public static String cQuotesV(String input) {
		if (input == null)
			return null;
		return input.replaceAll("&#39;", "'");
	}

	public static String cQuotes(String input) {
		if (input == null)
			return null;
		return input.replaceAll("'", "&#39;");
	}



	public static String null2empty(String input) {
		return input == null ? "" : input;
	}



	public static boolean hasEstopTag(String line) {
		if (line == null)
			return false;
		// Any rewrite by tagFilter counts, including a backslash, which tagFilter also turns into
		// &#92;.
		if (line.equals(tagFilter(line))) {
			return false;
		} else {
			return true;
		}
	}

	public static String tagFilter(String line) {
		if (line == null)
			return null;
		// Each letter is matched in either case. A space is inserted after the opening bracket, so
		// <script and <iframe no longer start a tag.
		line = line.replaceAll("<(S|s)(C|c)(R|r)(I|i)(P|p)(T|t)",
				"< script");
		line = line.replaceAll("<(I|i)(F|f)(R|r)(A|a)(M|m)(E|e)",
				"< iframe");
		// Keywords are replaced with full-width letters, so the ASCII spelling no longer appears
		// in the text.
		line = line.replaceAll(
				"(J|j)(A|a)(V|v)(A|a)(S|s)(C|c)(R|r)(I|i)(P|p)(T|t)",
				"ＪＡＶＡＳＣＲＩＰＴ");
		line = line.replaceAll("(O|o)(N|n)(M|m)(O|o)(U|u)(S|s)(E|e)",
				"ＯＮＭＯＵＳＥ");
		line = line.replaceAll("(O|o)(N|n)(C|c)(L|l)(I|i)(C|c)(K|k)",
				"ＯＮＣＬＩＣＫ");
		line = line.replaceAll("(O|o)(N|n)(L|l)(O|o)(A|a)(D|d)",
				"ＯＮＬＯＡＤ");
		// The dot is escaped so only a literal .jsp matches, in any case.
		line = line.replaceAll("\\.(J|j)(S|s)(P|p)", "．ＪＳＰ");
		line = line.replaceAll("\\\\", "&#92;");
		return line;
	}

}
