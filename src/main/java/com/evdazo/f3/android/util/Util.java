/*
 * Checks strings against an eleven-digit mobile pattern; null gives false, and isPhoneNumber only
 * delegates to isMobileNO.
 */
package com.evdazo.f3.android.util;

import java.util.regex.Pattern;

public class Util {
	/** 大陆手机号：1开头的11位数字，第二位为3至9 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isPhoneNumber(String number) {
		return isMobileNO(number);
	}

	public static boolean isMobileNO(String mobiles) {
		return mobiles != null && MOBILE.matcher(mobiles).matches();
	}
}
