/*
 * Turns the text given to onSuccess into a JSONObject for subclasses; text that fails to parse
 * goes to onFailure, and under ResponseJsonClient onFinish still follows.
 */
package com.evdazo.f3.android.util.async_http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把应答解析为JSONObject；不是JSON的应答交给onFailure
 */
public class JsonHttpResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, String content) {
		JSONObject response;
		try {
			response = new JSONObject(content);
		} catch (JSONException e) {
			onFailure(e, content);
			return;
		}
		onSuccess(response);
	}

	public void onSuccess(JSONObject response) {
	}

	/** 缓存的应答；需要缓存的界面用ResponseJsonClient.getCache读取 */
	public void onCache(String result) {
	}
}
