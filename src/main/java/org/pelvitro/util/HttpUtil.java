/*
 * Wraps one servlet request and response to rebuild the request URL and check which host the
 * Referer header points to. atDomain parses the Referer through getReferer and compares its host
 * with a given name or with the request's server name.
 */
package org.pelvitro.util;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

//HTTP工具类
public class HttpUtil {

	private HttpServletRequest _request = null;

	private HttpServletResponse _response = null;

	public HttpUtil(HttpServletRequest request, HttpServletResponse response){
		_request = request;
		_response = response;
	}

	public URL getURL(){
		if(_request != null && _request.getRequestURL() != null){
			try {
				// Always appends '?', plus the query and a trailing '&' when there is one: path /p
				// with query x=1 gives .../p?x=1&.
				return new URL(_request.getRequestURL() + "?" + (_request.getQueryString() != null ? (_request.getQueryString() + "&") : ""));
			} catch (MalformedURLException e) {
				System.out.println("HttpUtil.getURL():" + e.getMessage());
			}
		}
		return null;
	}

	public URL getReferer(){
		if(_request != null && _request.getHeader("Referer") != null){
			try {
				return new URL(_request.getHeader("Referer"));
			} catch (MalformedURLException e) {
				System.out.println("HttpUtil.getReferer():" + e.getMessage());
			}
		}
		return null;
	}

	//验证是否符合本站点servername
	public boolean atDomain(){
		// Needs a non-null request, unlike the other methods.
		return atDomain(_request.getServerName());
	}

	//验证是否符合域名
	public boolean atDomain(String domainName){
		if(domainName != null){
			URL r = getReferer();
			if(r != null) return domainName.equals(r.getHost());
		}
		return false;
	}

}
