/*
 * Helpers for IPv4 address text and for the client address of a servlet request.
 */
package org.pelvitro.util;

import javax.servlet.http.HttpServletRequest;

//IP工具类
public class IP {

    //ip转成long型数字
	public static long ip2long(String ip){
		if(ip == null){
			return 0;
		}
		String[] _arr = ip.split("\\Q.\\E");
		if (_arr.length == 4) {
			double[] octets = new double[4];
			for (int i = 0; i < _arr.length; i++) {
				if (FMath.parseInt(_arr[i], -1) < 0) {
					return 0;
				}
				octets[i] = FMath.parseInt(_arr[i]);
			}
			return (long) (octets[0] * Math.pow(256, 3) + octets[1] * Math.pow(256, 2) + octets[2] * 256 + octets[3]) ;
		} else {
			return 0;
		}
	}

	//获得IP
	public static String getIP(HttpServletRequest request) {
		// 获取用户ip
		String strUserIp = request.getHeader("X-Forwarded-For");
		// X-Forwarded-For is returned as is when present; only without it is the connection's
		// remote address used.
		if(strUserIp == null) {
			strUserIp = request.getRemoteAddr();
		}
		return strUserIp;
	}

	public static void main(String[] args) {

	}

}
