/*
 * Wraps a string as an in-memory ISO-8859-1 byte stream.
 */
package org.pelvitro.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

//输入输出工具类
public class IO {

	//字符串转为输入流,按Properties.load所读的ISO-8859-1编码
	public static InputStream string2InputStream(String input) {
		// Characters outside ISO-8859-1 become '?'.
		return new ByteArrayInputStream(input.getBytes(StandardCharsets.ISO_8859_1));
	}

}
