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
			double[] longs = new double[4];
			for (int i = 0; i < _arr.length; i++) {
				if (FMath.parseInt(_arr[i], -1) < 0) {
					return 0;
				}
				longs[i] = FMath.parseInt(_arr[i]);
			}
			return (long) (longs[0] * Math.pow(256, 3) + longs[1] * Math.pow(256, 2) + longs[2] * 256 + longs[3]) ;
		} else {
			return 0;
		}
	}

	//获得IP
	public static String getIP(HttpServletRequest request) {
		// 获取用户ip
		String strUserIp = request.getHeader("X-Forwarded-For");
		if(strUserIp == null) {
			strUserIp = request.getRemoteAddr();
		}
		return strUserIp;
	}

	public static void main(String[] args) {

	}

}
