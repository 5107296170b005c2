/*
 * Static helpers: null-or-empty test, MD5 hex digests used as cache file names, lenient int
 * parsing.
 */
package com.evdazo.f3.android.util.base;

import java.security.MessageDigest;

/**
 * 字符串工具
 */
public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 小写十六进制的MD5摘要 */
	public static String toMD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking gives 0 to 255, so each byte becomes two hex digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** 转换为整数，不是数字时返回默认值 */
	public static int convertToInt(String str, int defValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			// Also catches the exception from a null str, which returns defValue.
			return defValue;
		}
	}
}
