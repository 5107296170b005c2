/*
 * Thin wrapper over android.util.Log that uses the F3 tag unless a tag is given; exceptions go out
 * at error level with their stack trace.
 */
package com.evdazo.f3.android.util;

import android.util.Log;

/**
 * 日志管理
 */
public class LogManager {
	private static final String TAG = "F3";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	/** 记录与服务器的交互，isRequest为true时是请求 */
	public static void logSysConnect(String content, boolean isRequest, String desc) {
		Log.d(TAG, (isRequest ? "请求 " : "应答 ") + desc + "：" + content);
	}

	public static void logEx(Throwable e) {
		Log.e(TAG, e.getMessage(), e);
	}
}
