/*
 * Subclass of PreferencesManager for the circle screens; it adds nothing and passes the context
 * straight to the parent constructor.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;

import com.evdazo.f3.android.util.PreferencesManager;

/**
 * 圈子模块使用的配置
 */
public class SNSPreferencesManager extends PreferencesManager {

	public SNSPreferencesManager(Context ctx) {
		super(ctx);
	}
}
