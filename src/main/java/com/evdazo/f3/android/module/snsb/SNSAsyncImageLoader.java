/*
 * Thin adapter over AsyncImageLoader that adds the target ImageView to the callback. Each instance
 * owns its own loader, but all of them share its static memory cache, and the Context argument is
 * not kept.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evdazo.f3.android.util.AsyncImageLoader;

/**
 * 圈子头像的异步加载
 */
public class SNSAsyncImageLoader {
	private AsyncImageLoader loader = new AsyncImageLoader();

	public interface ImageCallback {
		void imageLoaded(ImageView imageView, Bitmap bitmap);
	}

	public SNSAsyncImageLoader(Context context) {
	}

	/** 内存中已有时直接返回，否则返回null，在后台加载后在主线程回调 */
	public Bitmap loadData(final ImageView imageView, String url, final ImageCallback callback) {
		// Checking the cache first means a hit returns at once with no callback. loadDrawable
		// alone would call back even for a cached image.
		Bitmap cached = AsyncImageLoader.getCachedBitmap(url);
		if (cached != null)
			return cached;
		loader.loadDrawable(url, true, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Bitmap imageBitmap) {
				callback.imageLoaded(imageView, imageBitmap);
			}
		});
		return null;
	}
}
