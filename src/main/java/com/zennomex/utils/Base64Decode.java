package com.zennomex.utils;

import java.nio.charset.Charset;
import java.util.Base64;

/**
 * BASE64解码
 */
public class Base64Decode {

	/**
	 * 把银行返回的BASE64报文还原为GBK编码的XML文本
	 * 
	 * @param s BASE64字符串
	 * @return XML文本
	 */
	public static String getstrFromBASE64(String s) {
		return new String(Base64.getMimeDecoder().decode(s), Charset.forName("GBK"));
	}
}
