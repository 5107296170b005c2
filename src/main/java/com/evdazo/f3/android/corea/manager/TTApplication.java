/*
 * Process-wide setup run when the application is created: the image loader is initialised first,
 * then Constants.InitValue gets this application as its context.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用启动时初始化图片加载器和全局参数
 */
public class TTApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		Constants.InitValue(this);
	}
}
