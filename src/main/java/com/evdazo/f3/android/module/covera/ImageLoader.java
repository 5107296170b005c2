/*
 * Keeps a file cache of images named by the MD5 of each URL. getUrlImg downloads on the calling
 * thread. loadImage decodes from the cache or queues loadImageFromUrl on a pool and returns null.
 * A file shorter than 2 bytes counts as missing.
 */
package com.evdazo.f3.android.module.covera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.FileDownLoad;
import com.evdazo.f3.android.util.ImageUtils;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
	// 固定大小的线程池
	private static ExecutorService executorService = Executors
			.newFixedThreadPool(3);

	protected static Bitmap loadImageFromUrl(String url) {
		try {
			Bitmap bitmap = null;
			String path = Constants.TT_IMG_CACHE_FOLDE + StringUtil.toMD5(url);
			File f = new File(path);

			// Downloads only when the file is missing or shorter than 2 bytes, then decodes at
			// full size.
			if (!f.exists() || f.length() < 2)
				FileDownLoad.downloadFile(url, path, null);

			if (f.exists())
				bitmap = BitmapFactory.decodeFile(path);

			return bitmap;
		} catch (Exception ex) {
			LogManager.logEx(ex);
			return null;
		}
	}

	public static void getUrlImg(String url) {
		String path = Constants.TT_IMG_CACHE_FOLDE + StringUtil.toMD5(url);
		File f = new File(path);

		if (!f.exists() || f.length() < 2)
			FileDownLoad.downloadFile(url, path, null);
	}

	/**
	 * Returns a bitmap only when the cached file decodes, with bounds of 480 by 800. Otherwise it
	 * deletes a file that does not decode, queues a download and returns null right away, so the
	 * caller must retry later.
	 */
	public static Bitmap loadImage(final String imageUrl) {
		Bitmap bitmap = null;
		if (!StringUtil.isNullOrEmpty(imageUrl)) {
			String path = Constants.TT_IMG_CACHE_FOLDE
					+ StringUtil.toMD5(imageUrl);
			File f = new File(path);
			if (f.exists()) {
				bitmap = ImageUtils.decode(path, 480, 800);
				if (bitmap != null)
					return bitmap;
				// 缓存文件解不出图片（空的或残缺的），删掉后重新下载
				f.delete();
			}
			Runnable rRequest = new Runnable() {

				public void run() {
					try {
						ImageLoader.loadImageFromUrl(imageUrl);
					} catch (Exception e) {
						LogManager.logEx(e);
					}

				}
			};
			// The queued job downloads the file, and a later loadImage call can then decode it.
			executorService.submit(rRequest);
		}
		return null;
	}
}
