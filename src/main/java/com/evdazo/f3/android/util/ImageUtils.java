/*
 * Decodes an image file in two passes: first only its bounds, then the pixels at a power-of-two
 * sample size.
 */
package com.evdazo.f3.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

	/** 读取path的图片，按2的幂缩小到不超过maxWidth×maxHeight */
	public static Bitmap decode(String path, int maxWidth, int maxHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// Example: 4000×3000 into 1000×1000 doubles the sample size to 4, giving 1000×750.
		while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
