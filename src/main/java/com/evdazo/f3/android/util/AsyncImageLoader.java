/*
 * Downloads bitmaps on a shared pool of three threads and delivers them on the main thread. It can
 * keep soft references in a static map keyed by URL, which every instance shares, and the class
 * lock guards that map. A cache hit calls back at once on the calling thread; a miss returns null
 * and calls back later, with null on failure.
 */
package com.evdazo.f3.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程加载网络图片，在主线程回调
 */
public class AsyncImageLoader {
	/**
	 * Soft references let the runtime reclaim bitmaps when memory is short; a cleared entry reads
	 * as a miss.
	 */
	private static Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	private static ExecutorService executorService = Executors.newFixedThreadPool(3);
	private Handler handler = new Handler(Looper.getMainLooper());

	public interface ImageCallback {
		void imageLoaded(Bitmap imageBitmap);
	}

	/** 内存中已有的图片，没有时为null */
	public static synchronized Bitmap getCachedBitmap(String url) {
		SoftReference<Bitmap> ref = url == null ? null : imageCache.get(url);
		return ref == null ? null : ref.get();
	}

	/**
	 * 加载url的图片，完成后在主线程调用callback（没有地址或加载失败时为null）；cache为true时留在内存中。
	 * 返回内存中已有的图片，此时也立即回调
	 */
	public Bitmap loadDrawable(final String url, final boolean cache, final ImageCallback callback) {
		Bitmap cached = getCachedBitmap(url);
		if (cached != null) {
			callback.imageLoaded(cached);
			return cached;
		}
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					// A null or empty URL skips the download, and the callback gets null.
					if (url != null && url.length() > 0)
						bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
				} catch (Exception e) {
					LogManager.logEx(e);
				}
				// Only successful downloads are cached; when cache is false the bitmap goes to the
				// callback alone.
				if (bitmap != null && cache) {
					synchronized (AsyncImageLoader.class) {
						imageCache.put(url, new SoftReference<Bitmap>(bitmap));
					}
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(result);
					}
				});
			}
		});
		return null;
	}
}
