/*
 * Reads cookie values from requests and adds or expires cookies on responses. Every cookie is
 * written with path /, so an expiring cookie replaces the one added earlier.
 */
package org.pelvitro.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Cookie处理辅助类
 */
public class CookieUtil {

	public static String getCookieValue(HttpServletRequest request,
			String cookieId) {
		Cookie[] cookies = request.getCookies();
		// Returns the value of the first cookie whose name matches exactly, or null when the
		// request has no cookies or none match.
		if (cookies != null)
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(cookieId)) {
					return cookie.getValue();
				}
			}
		else
			return null;
		return null;
	}

	private static Cookie getCookie(String id, String value) {
		Cookie _cookie = new Cookie(id, value);
		_cookie.setPath("/");
		// 365 days in seconds: 365*24*60*60 = 31,536,000.
		_cookie.setMaxAge(365 * 24 * 60 * 60);
		return _cookie;
	}

	private static Cookie getEmptyCookie(String id) {
		Cookie _cookie = new Cookie(id, "");
		_cookie.setPath("/");
		// Max age zero asks the browser to delete the cookie, which needs the same name and path
		// as the stored one.
		_cookie.setMaxAge(0);
		return _cookie;
	}

	public static void delCookie(HttpServletResponse response, String id) {
		try {
			// Errors are only printed to standard error, so callers get no failure signal.
			response.addCookie(getEmptyCookie(id));
		} catch (Exception ex) {
			System.err.println("CookieUtil.delCookie():" + ex.getMessage());
		}
	}

	public static void addCookie(HttpServletResponse response, String id,
			String value) {
		try {
			response.addCookie(getCookie(id, value));
		} catch (Exception ex) {
			System.err.println("CookieUtil.addCookie():" + ex.getMessage());
		}
	}

	public static void delLoginCookie(HttpServletResponse response) {
		delCookie(response, "mfl_id");
		delCookie(response, "mfl_password");
	}

	public static void delValidate(HttpServletResponse response) {
		delCookie(response, "mfl_validate_id");
	}
}
