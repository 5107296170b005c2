/*
 * WebView subclass with only the two constructors, so it can be created in code or inflated from
 * layout XML.
 */
package com.evdazo.f3.android.util.udview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局中使用的WebView
 */
public class TTWebView extends WebView {

	public TTWebView(Context context) {
		super(context);
	}

	public TTWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
