/*
 * Blocking HTTP POST helpers on HttpURLConnection with 15-second connect and read timeouts. post
 * sends a UTF-8 body and returns the UTF-8 reply text, and execute wraps it with JSON on both
 * sides. readAll reads a stream to the end and closes it, and FileDownLoad uses it too.
 */
package com.evdazo.f3.android.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 同步的HTTP请求，须在后台线程调用
 */
public class Response {
	private static final int TIMEOUT = 15 * 1000;

	/** 以JSON提交，返回应答的JSON；连不上服务器或服务器报错时抛出异常 */
	public JSONObject execute(String url, JSONObject json) throws Exception {
		return new JSONObject(post(url, "application/json; charset=UTF-8", json.toString()));
	}

	/** 提交body，返回应答正文；HTTP状态码400及以上时抛出IOException */
	public static String post(String url, String contentType, String body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", contentType);
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			// The status is checked first because getInputStream itself throws on an error status;
			// this gives a message with the code and URL instead.
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + url);
			}
			return new String(readAll(conn.getInputStream()), "UTF-8");
		} finally {
			// Releases the connection even when writing or reading fails.
			conn.disconnect();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			// The stream is closed even if a read throws.
			in.close();
		}
	}
}
