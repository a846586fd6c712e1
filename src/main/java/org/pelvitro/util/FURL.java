/*
 * Splits a URL string at its first '?' into path and query, then splits the query at '&' into
 * pairs whose names and values come back as parallel lists. getNames and getValues keep only
 * pieces that contain '=', so the two lists line up by index, which getSetMap relies on to keep
 * one value per name. toSetString rebuilds the URL from that map.
 */
package org.pelvitro.util;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

//URL类
public class FURL {

    private String URLStr = null;

    /**
     * Filled lazily by getArray; it stays null while the URL has no '?', so that case is worked
     * out again on each call.
     */
    private String[] arrayStr = null;

    public FURL(String url) {
        URLStr = url;
    }

    public FURL(URL url) {
        URLStr = url.toString();
    }

    public String toString() {
        return URLStr;
    }

    //得到所请求的相对路径
    private String getLStr() {
        String uStr = toString();
        if (uStr.indexOf("?") != -1) {
            uStr = uStr.substring(0, uStr.indexOf("?"));
        }
        return uStr;
    }

    //得到所请求的参数段
    private String getPStr() {
        // Takes the text after the first '?'; a URL ending in '?' gives an empty string, not null.
        String uStr = toString();
        if (uStr.indexOf("?") != -1) {
            uStr = uStr.substring(uStr.indexOf("?") + 1, uStr.length());
            return uStr;
        }
        return null;
    }

    //根据每个参数段获得数组
    private String[] getArray() {
        if (arrayStr == null) {
            if (getPStr() == null) {
                return null;
            }
            arrayStr = getPStr().split("&");
        }
        return arrayStr;
    }

    //得到参数名
    public List<String> getNames() {
        if (getArray() == null) {
            return null;
        }
        String[] pNames = getArray();
        List<String> list = new ArrayList<String>();
        int indexT = -1;
        for (int i = 0; i < pNames.length; i++) {
            // The name is the text before the first '=', so "a=b=c" gives name a; a piece with no
            // '=' is skipped.
            indexT = pNames[i].indexOf("=");
            if (indexT != -1) {
                list.add(pNames[i].substring(0, indexT));
            }
        }
        return list;
    }

    //得到参数值
    public List<Object> getValues() {
        if (getArray() == null) {
            return null;
        }
        String[] pNames = getArray();
        List<Object> list = new ArrayList<Object>();
        int indexT = -1;
        for (int i = 0; i < pNames.length; i++) {
            indexT = pNames[i].indexOf("=");
            if (indexT != -1) {
                // The value is everything after the first '=', so "a=b=c" gives b=c and "a=" gives
                // an empty string.
                list.add(pNames[i].substring(indexT + 1, pNames[i].length()));
            }
        }
        return list;
    }

    //使相同的参数只保留一个
    public Map getSetMap(boolean back) {
        if (getArray() == null) {
            return null;
        }
        Set<String> names = new HashSet<String>();
        Map<String,Object> map = new HashMap<String,Object>();
        List<String> nowNames = getNames();
        List<Object> nowValues = getValues();
        int i;
        // Walking from the end makes the last occurrence win: for "?a=1&a=2", back true gives a=2
        // and false gives a=1.
        if (back) {
            for (i = nowNames.size() - 1; i > -1; i--) {
                if (names.add(nowNames.get(i))) {
                    map.put(nowNames.get(i), nowValues.get(i));
                }
            }
            return map;
        } else {
            for (i = 0; i < nowNames.size(); i++) {
                if (names.add(nowNames.get(i))) {
                    map.put(nowNames.get(i), nowValues.get(i));
                }
            }
            return map;
        }
    }
    //放回使相同的参数只保留一个的URL字符串
    public String toSetString(boolean back) {
        if (getArray() == null) {
            return getLStr();
        }
        StringBuffer str = new StringBuffer();
        // Each pair is followed by '&', so the result ends with '&'; pair order follows HashMap
        // iteration, not the original query.
        str.append(getLStr() + "?");
        Iterator i = getSetMap(back).entrySet().iterator();
        Map.Entry e;
        while (i.hasNext()) {
            e = (Map.Entry) i.next();
            str.append(e.getKey());
            str.append("=");
            str.append(e.getValue());
            str.append("&");
        }
        return str.toString();
    }

    public static void main(String[] args) {
    }

}
