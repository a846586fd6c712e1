/*
 * Reads an integer request parameter, leaving parsing and the default to FMath.parseInt.
 */
package org.pelvitro.util;

import javax.servlet.http.HttpServletRequest;

//请求参数工具类
public class ParamUtils {

	//取得整数参数,没有或不是数字时返回默认值
	public static int getIntParameter(HttpServletRequest request, String name, int def) {
		return FMath.parseInt(request.getParameter(name), def);
	}

}
