/*
 * Date helpers built on SimpleDateFormat with the default locale and time zone; each call makes a
 * new formatter.
 */
package com.evdazo.f3.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

	/** 按pattern解析，不能解析时返回null */
	public static Date stringToDate(String text, String pattern) {
		try {
			return new SimpleDateFormat(pattern).parse(text);
		} catch (Exception e) {
			return null;
		}
	}

	/** 相对现在的简短时间：刚刚、N分钟前、当天的时分、更早的月日时分 */
	public static String getCompareDateStr(long millis) {
		long diff = System.currentTimeMillis() - millis;
		if (diff >= 0 && diff < 60 * 1000)
			return "刚刚";
		// Example: 150000 ms ago gives 2分钟前, because integer division drops the 30 seconds. A time
		// in the future skips both checks and falls through to the clock format.
		if (diff >= 0 && diff < 60 * 60 * 1000)
			return diff / (60 * 1000) + "分钟前";
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(millis);
		boolean sameDay = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
		return new SimpleDateFormat(sameDay ? "HH:mm" : "MM-dd HH:mm").format(new Date(millis));
	}
}
