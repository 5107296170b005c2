/*
 * Keeps every clicked link out of the WebView: tel: URLs open the dialer, all others go to
 * Engine.viewUrl, and returning true tells the WebView not to load the URL itself. After each load
 * the history is cleared.
 */
package com.evdazo.f3.android.util.udview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdazo.f3.android.corea.manager.Engine;

/**
 * 页面里点击的链接在页面外打开：tel:拨号，其他链接查看
 */
public class CustomWebViewClient extends WebViewClient {
	private Activity activity;

	public CustomWebViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:")) {
			activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
		} else {
			Engine.viewUrl(activity, url, "");
		}
		return true;
	}

	/** 载入完成的页面不留下之前的历史，返回键才能退出界面 */
	@Override
	public void onPageFinished(WebView view, String url) {
		view.clearHistory();
	}
}
