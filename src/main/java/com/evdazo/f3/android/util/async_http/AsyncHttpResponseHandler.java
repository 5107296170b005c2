/*
 * Base callback whose hooks are all empty; subclasses override only the events they need.
 */
package com.evdazo.f3.android.util.async_http;

/**
 * 异步请求的回调，全部在主线程调用：onStart，然后onSuccess或onFailure，最后onFinish
 */
public class AsyncHttpResponseHandler {

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onSuccess(int statusCode, String content) {
	}

	public void onFailure(Throwable error, String content) {
	}
}
