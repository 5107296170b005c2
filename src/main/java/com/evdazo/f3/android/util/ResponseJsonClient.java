/*
 * Runs form-encoded POST requests on a shared three-thread pool and reports back on the main
 * looper, optionally saving the response body to a cache file. post copies ContentValues into an
 * ordered map and derives the cache file from url and values. postForm builds the body, sends it
 * and writes the cache. getCache later recomputes the same file name, so a read finds a write only
 * when url and values are the same.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.os.Looper;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 以表单提交的异步请求，应答可缓存在本地（地址加参数为键）
 */
public class ResponseJsonClient {
	/**
	 * Shared by every request: at most three requests run at once and further submissions wait in
	 * the pool's queue.
	 */
	private static ExecutorService executorService = Executors.newFixedThreadPool(3);
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static void post(String url, ContentValues values, boolean cache,
			AsyncHttpResponseHandler handler) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		for (String key : values.keySet()) {
			fields.put(key, values.get(key));
		}
		// When cache is false a null file is passed, which postForm takes as no cache write.
		postForm(url, fields, cache ? getCacheFile(url, values) : null, handler);
	}

	/**
	 * 在后台线程提交表单字段（值为null的不发送），在主线程回调handler；cacheFile不为空时保存应答
	 */
	public static void postForm(final String url, final Map<String, Object> fields,
			final File cacheFile, final AsyncHttpResponseHandler handler) {
		// Queued before the background task is submitted, so on the main looper's FIFO queue
		// onStart runs ahead of the result runnable.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				handler.onStart();
			}
		});
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				Runnable result;
				try {
					StringBuilder body = new StringBuilder();
					for (Map.Entry<String, Object> e : fields.entrySet()) {
						if (e.getValue() == null)
							continue;
						// Separators go only between written pairs, so skipped nulls leave no
						// empty pair: {a=1, b=null, c="x y"} gives a=1&c=x+y.
						if (body.length() > 0)
							body.append('&');
						body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
					}
					final String content = Response.post(url,
							"application/x-www-form-urlencoded; charset=UTF-8", body.toString());
					// Written before the result is posted, so getCache already returns the new
					// body when onSuccess runs.
					if (cacheFile != null) {
						cacheFile.getParentFile().mkdirs();
						FileOutputStream out = new FileOutputStream(cacheFile);
						out.write(content.getBytes("UTF-8"));
						out.close();
					}
					result = new Runnable() {
						@Override
						public void run() {
							handler.onSuccess(200, content);
						}
					};
				} catch (final Exception e) {
					// Any exception, including one from encoding or from the cache write, turns
					// into onFailure even if the server answered.
					LogManager.logEx(e);
					result = new Runnable() {
						@Override
						public void run() {
							handler.onFailure(e, e.getMessage());
						}
					};
				}
				// Effectively final copy of the chosen runnable so the anonymous class below can
				// capture it.
				final Runnable callback = result;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// finally makes onFinish run even when onSuccess or onFailure throws.
						try {
							callback.run();
						} finally {
							handler.onFinish();
						}
					}
				});
			}
		});
	}

	/** 上次缓存的应答，没有时为空字符串 */
	public static String getCache(String url, ContentValues values) {
		File file = getCacheFile(url, values);
		if (!file.exists())
			return "";
		try {
			return new String(Response.readAll(new FileInputStream(file)), "UTF-8");
		} catch (Exception e) {
			LogManager.logEx(e);
			return "";
		}
	}

	private static File getCacheFile(String url, ContentValues values) {
		// MD5 of url followed by values.toString(), appended directly to the cache directory
		// constant, so any change in a value gives another file.
		return new File(Constants.TT_LOCAL_CACHE + StringUtil.toMD5(url + values.toString()));
	}
}
