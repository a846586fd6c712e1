/*
 * Converts between epoch milliseconds, numeric period keys and formatted date strings, and builds
 * HTML hour and minute selectors. Keys such as yyyyMMdd are made by parsing the formatted date
 * digits as a long. getMonthKey with a negative offset steps back one month at a time through
 * _getFrontMonthKey, which rebuilds a date string for getTimeMillis3. Each call creates its own
 * SimpleDateFormat in the JVM default time zone, so no formatter state is shared. GMT conversions
 * add a fixed offset instead of consulting the time zone.
 */
package org.pelvitro.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FDate {
	/**
	 * Zero padding string.
	 */
	private static final char[] zeroArray = "0000000000000000".toCharArray();

	/**
	 * Pads a string with leading zeros.
	 * 
	 * @param string
	 *            a String which you want to pad.
	 * @param length
	 *            the desired length of the string.
	 * 
	 * @return the zero padded string, or the input unchanged if it is null
	 *         or longer than length.
	 */
	public static final String zeroPadString(String string, int length) {
		if (string == null || string.length() > length) {
			return string;
		}
		StringBuffer buf = new StringBuffer(length);
		// Appends at most 16 zeros per pass, so any padding width works; for example, string 7
		// with length 3 becomes 007.
		for (int n = length - string.length(); n > 0; n -= zeroArray.length)
			buf.append(zeroArray, 0, Math.min(n, zeroArray.length));
		buf.append(string);
		return buf.toString();
	}

	public static Date getDate() {
		return new Date(getNow());
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/**
	 * Minus eight hours in milliseconds (28,800,000 / 3,600,000 = 8), applied regardless of the
	 * system zone or daylight saving.
	 */
	public static final long GMTOFFSET = -28800000;

	public static long getGMT() {
		return local2GMT(getNow());
	}

	public static long local2GMT(long localTime) {
		return localTime + GMTOFFSET;
	}

	public static long getLocal() {
		// Returns the raw clock value with no offset, unlike getGMT.
		return getNow();
	}

	public static long GMT2Local(long gmtTime) {
		return gmtTime - GMTOFFSET;
	}

	public static long getMonthKey(long input) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		// The digits parse to year*100 + month, so keys compare and sort numerically.
		return Long.parseLong(format.format(new Date(input)) + "");
	}

	public static long getMonthKey(long input, int offset) {
		long nowKey;
		// A six-digit input is taken as an existing yyyyMM key; any other input is treated as
		// epoch milliseconds.
		if ((input + "").length() == 6) {
			nowKey = input;
		} else {
			nowKey = getMonthKey(input);
		}
		// Only a negative offset moves the key, one month back per step; zero or a positive offset
		// returns the starting key unchanged.
		if (offset < 0) {
			for (int i = offset; i < 0; i++) {
				nowKey = _getFrontMonthKey(nowKey);
			}
			return nowKey;
		} else {
			return nowKey;
		}

	}

	private static long _getFrontMonthKey(long monthKey) {
		String key = monthKey + "";
		// Builds the first day of the key's month as yyyy-MM-dd, then subtracts FMath.DAY so the
		// time falls in the previous month; a January key therefore rolls back to December of the
		// year before.
		key = key.substring(0, 4) + "-" + key.substring(4, 6) + "-01";
		return getMonthKey(getTimeMillis3(key) - FMath.DAY);
	}

	public static long getWeekKey(long input) {
		// W is the week within the month, so the key is the year, month and week digits joined
		// together.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMW");
		return Long.parseLong(format.format(new Date(input)) + "");
	}

	public static long[] getRangeDayKey(long startDay, long endDay) {
		// num is the difference between the two times, each divided by FMath.DAY. Keys are taken
		// at startDay plus 1 through num steps, so startDay's own key is left out. If endDay is
		// earlier, num is negative and the allocation throws NegativeArraySizeException.
		long num = endDay / FMath.DAY - startDay / FMath.DAY;
		long rs[] = new long[(int) num];
		for (int i = 1; i <= num; i++) {
			rs[i - 1] = getDayKey(startDay + i * FMath.DAY);

		}
		return rs;
	}

	public static String key2sql(long[] input) {
		StringBuffer rs = new StringBuffer();
		// Null or empty input gives an empty string; otherwise values are joined with commas, so
		// {3,5} becomes 3,5.
		if (input == null || input.length <= 0) {
			;
		} else {
			for (int i = 0; i < input.length; i++) {
				if (i != 0)
					rs.append(",");
				rs.append(input[i] + "");
			}
		}
		return rs.toString();
	}

	public static long getDayKey(long input) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		return Long.parseLong(format.format(new Date(input)) + "");
	}

	public static long getHourKey(long input) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHH");
		return Long.parseLong(format.format(new Date(input)) + "");
	}

	public static long getTimeMillis(String input) {
		if (input != null) {
			String[] tt = input.split("-");
			// Needs exactly five dash-separated fields: year, month, day, hour, minute. Any other
			// count returns -1, and a non-numeric field throws NumberFormatException.
			if (tt.length == 5) {
				Calendar t = Calendar.getInstance();
				// clear() resets the seconds and milliseconds that getInstance filled in, so the
				// result is exact to the minute.
				t.clear();
				// Calendar months are zero-based, hence the minus one.
				t.set(Integer.parseInt(tt[0]), Integer.parseInt(tt[1]) - 1,
						Integer.parseInt(tt[2]), Integer.parseInt(tt[3]),
						Integer.parseInt(tt[4]));
				return t.getTimeInMillis();
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	public static long getTimeMillis2(String input) {
		// Fields are read from fixed positions in a 16-character text such as yyyy-MM-dd HH:mm;
		// the separator characters themselves are not inspected.
		if (input != null && input.length() == 16) {
			String[] tt = new String[5];
			tt[0] = input.substring(0, 4);
			tt[1] = input.substring(5, 7);
			tt[2] = input.substring(8, 10);
			tt[3] = input.substring(11, 13);
			tt[4] = input.substring(14, 16);
			if (tt.length == 5) {
				Calendar t = Calendar.getInstance();
				t.clear();
				t.set(Integer.parseInt(tt[0]), Integer.parseInt(tt[1]) - 1,
						Integer.parseInt(tt[2]), Integer.parseInt(tt[3]),
						Integer.parseInt(tt[4]));
				return t.getTimeInMillis();
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	public static long getTimeMillis3(String input) {
		if (input != null) {
			String[] tt = input.split("-");
			if (tt.length == 3) {
				Calendar t = Calendar.getInstance();
				t.clear();
				// Time is set to 01:01 rather than midnight, so when _getFrontMonthKey subtracts
				// FMath.DAY from it the result still reads as the previous month.
				t.set(Integer.parseInt(tt[0]), Integer.parseInt(tt[1]) - 1,
						Integer.parseInt(tt[2]), 1, 1);
				return t.getTimeInMillis();
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}

	public static String getRssDate(long input) {
		SimpleDateFormat format = new SimpleDateFormat(
				"EEE, d MMM yyyy HH:mm:ss", Locale.ENGLISH);
		// The time is shifted by the fixed offset, formatted in the default zone, and labelled
		// GMT. The label matches only when the JVM runs in a zone eight hours ahead of GMT.
		return format.format(new Date(local2GMT(input))) + " GMT";
	}

	public static String format_8(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		return format.format(new Date(datestr)) + "";
	}

	public static String format_8() {
		return format_8(getNow());
	}

	public static String format_1(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd/HH:mm");
		return format.format(new Date(datestr)) + "";
	}

	public static String format_1() {
		return format_1(getNow());
	}

	public static String format_1a(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(new Date(datestr)) + "";
	}

	public static String format_1a() {
		return format_1a(getNow());
	}

	public static String format_2(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("MM-dd/HH:mm");
		return format.format(new Date(datestr)) + "";
	}

	public static String format_2() {
		return format_2(getNow());
	}

	public static String format_3(long datestr) {
		SimpleDateFormat format1 = new SimpleDateFormat("HH:mm ss");
		return format1.format(new Date(datestr)) + "";
	}

	public static String format_3() {
		return format_3(getNow());
	}

	public static String format_4(long datestr) {
		SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
		return format1.format(new Date(datestr)) + "";
	}

	public static String format_4() {
		return format_4(getNow());
	}

	public static String format_5(long datestr) {
		SimpleDateFormat format1 = new SimpleDateFormat("yy/MMdd");
		return format1.format(new Date(datestr)) + "";
	}

	public static String format_5() {
		return format_5(getNow());
	}

	public static String format_6(long datestr) {
		// Non-ASCII characters in the pattern are not pattern letters, so they are printed
		// literally between the numbers.
		SimpleDateFormat format1 = new SimpleDateFormat("MM月dd号HH:mm");
		return format1.format(new Date(datestr)) + "";
	}

	public static String format_6() {
		return format_6(getNow());
	}

	public static String format_7(long datestr) {
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
		return format1.format(new Date(datestr)) + "";
	}

	public static String format_7() {
		return format_7(getNow());
	}

	public static String formatFolder(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("yy_MM_dd");
		return format.format(new Date(datestr)) + "";
	}

	public static String formatFolder() {
		return formatFolder(getNow());
	}

	public static String getHour(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("HH");
		return format.format(new Date(datestr)) + "";
	}

	public static String getMinute(long datestr) {
		SimpleDateFormat format = new SimpleDateFormat("mm");
		return format.format(new Date(datestr)) + "";
	}

	public static String selHour(String name) {
		return selHour(name, getHour(getNow()));
	}

	public static String selHour(String name, String selected) {
		// selected must parse as an integer, or NumberFormatException is thrown. Options run from
		// 0 to 23, and only the one equal to hour gets the selected attribute.
		int hour = Integer.parseInt(selected);
		StringBuffer o = new StringBuffer();
		o.append("<select name=\"" + name + "\">");
		for (int i = 0; i < 24; i++) {
			o.append("<option value="
					+ i
					+ " "
					+ (i == hour ? "selected" : "") + ">" + i
							+ "</option>");
		}
		o.append("</select>");
		return o.toString();
	}

	public static String selMinute(String name) {
		return selMinute(name, getMinute(getNow()));
	}

	public static String selMinute(String name, String selected) {
		int minute = Integer.parseInt(selected);
		StringBuffer o = new StringBuffer();
		o.append("<select name=\"" + name + "\">");
		// Minute 0 is written separately without a selected attribute, so a selected value of 0
		// marks no option and the browser shows the first one.
		o.append("<option value=0" + ">00</option>");
		for (int i = 1; i < 60; i++) {
			o.append("<option value="
					+ i
					+ " "
					+ (i == minute ? "selected" : "") + ">" + (i < 10 ? "0" : "")
							+ i + "</option>");
		}
		o.append("</select>");
		return o.toString();
	}
}
