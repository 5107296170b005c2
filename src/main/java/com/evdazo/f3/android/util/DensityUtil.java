/*
 * Converts dp to pixels, rounding to the nearest: 16dp at density 2.75 gives (int)(44 + 0.5) = 44.
 */
package com.evdazo.f3.android.util;

import android.content.Context;

public class DensityUtil {
	/** dp转为像素 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
