/*
 * Static helpers over the Android platform. Each one works only from the Context, Activity or
 * arguments it is given and keeps no state, so they can be called in any order.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evdazo.f3.ec606256.android.R;

import java.io.File;

public class Engine {

	/** 设备标识：新系统不再开放IMEI，取ANDROID_ID */
	public static String getIMEI(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A missing id gives an empty string, never null.
		return id == null ? "" : id;
	}

	public static void startSecondActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}

	/** 打开链接 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra("title", title);
		// Starting an activity from a context that is not an Activity, such as the application,
		// needs FLAG_ACTIVITY_NEW_TASK, or the platform throws.
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 把图片文件分享给其他应用 */
	public static void shareImg(Activity activity, String title, String path) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(Intent.createChooser(intent, title));
	}

	/** R.drawable中名为name的资源id，没有时为0 */
	public static int getDrawableResourceIdByName(String name) {
		try {
			// Reads the field from the generated R.drawable class by reflection. A name with no
			// such field ends in the catch and gives 0, which is never a valid resource id.
			return R.drawable.class.getField(name).getInt(null);
		} catch (Exception e) {
			return 0;
		}
	}
}
