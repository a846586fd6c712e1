/*
 * Converts a map to Properties text and back, so a map can be kept as a string.
 */
package org.pelvitro.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

public class MapUtil {

    private MapUtil() {
	}

    public static String toStore(Map map) {
		if (map == null) {
			return null;
		}
		Properties _props = new Properties();
		// Properties extends Hashtable, so a null key or value in map makes putAll throw
		// NullPointerException.
		_props.putAll(map);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
		try {
			// Writes "Props" as a comment line, followed by the timestamp line that
			// Properties.store adds.
			_props.store(o,"Props");
		} catch (IOException e) {
			e.printStackTrace();
            System.out.println("MapUtil.toStore()" + e);
		}
		return new String(o.toByteArray());
	}

    public static Map loadMap(String str) {
		Properties _props = new Properties();
		// Null input gives an empty map rather than null; every key and value read back is a
		// String.
		if(str == null) return _props;
		try {
			_props.load(IO.string2InputStream(str));
		} catch (IOException e) {
			e.printStackTrace();
            System.out.println("MapUtil.loadMap()" + e);
		}
		return _props;
	}

}
