/*
 * Blocking download that holds the whole body in memory, writes it to a .tmp file beside the
 * target and renames it into place. It reports 1 or -1 as the return value and, when a Handler is
 * given, as a message too.
 */
package com.evdazo.f3.android.util;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 */
public class FileDownLoad {

	/**
	 * 下载url到path，需要时建立目录；写入成功返回1，失败返回-1。handler不为空时收到结果（what为返回值）
	 */
	public static int downloadFile(String url, String path, Handler handler) {
		int result = -1;
		File file = new File(path);
		// Writing to a temp file first keeps a failed download from leaving a partial file at
		// path.
		File temp = new File(path + ".tmp");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15 * 1000);
			conn.setReadTimeout(15 * 1000);
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				byte[] data = Response.readAll(conn.getInputStream());
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(temp);
				out.write(data);
				out.close();
				if (temp.renameTo(file))
					result = 1;
			}
			conn.disconnect();
		} catch (Exception e) {
			LogManager.logEx(e);
		} finally {
			// After a successful rename the temp file is gone, so this delete only clears
			// leftovers.
			temp.delete();
		}
		if (handler != null)
			handler.sendEmptyMessage(result);
		return result;
	}
}
