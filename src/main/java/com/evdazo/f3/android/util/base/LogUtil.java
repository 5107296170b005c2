/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.evdazo.f3.android.util.base;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "F3";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}
}
