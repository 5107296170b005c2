/*
 * Screen listing circles for the current user: onCreate loads them from the circle server.
 * Messages sent to the handler from getHandler, with a YYCircle as obj, start a join request, and
 * a successful join shows the notice and reloads the list. Each request shares one response
 * handler class that shows and hides the loading dialog.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.ec606256.android.R;

import java.util.LinkedList;

import org.json.JSONObject;

/**
 * 未加入的圈子：列表中的加入和重新申请由handler处理
 */
public class YYCircleAddMoreCircle extends UI {
	/** 加入圈子 */
	static final int MSG_JOIN = 102;
	/** 审核失败后重新申请 */
	static final int MSG_REAPPLY = 100;

	private ListView listView;
	private SNS_AddMoreCircleListAdapter adapter;
	private SNSPreferencesManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout goes in before super.onCreate so the base class can find the title bar.
		setContentView(R.layout.module_snsb_addmorecircle);
		super.onCreate(savedInstanceState);
		tbSetBarTitleText(R.string.sns_add_more_circle);
		manager = new SNSPreferencesManager(this);
		listView = (ListView) findViewById(R.id.lv_circle);
		// The adapter starts with an empty list and is filled when the circles reply arrives.
		adapter = new SNS_AddMoreCircleListAdapter(this, new LinkedList<YYCircle>(), moduleType);
		listView.setAdapter(adapter);
		getCircles();
	}

	public Handler getHandler() {
		return handler;
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Both codes send the same join request; obj must be a YYCircle or the cast throws.
			if (msg.what == MSG_JOIN || msg.what == MSG_REAPPLY) {
				joinCircle((YYCircle) msg.obj);
			}
		}
	};

	private void getCircles() {
		ContentValues values = new ContentValues();
		values.put("UserId", manager.getUserNewId());
		ResponseJsonClient.post(Constants.SNSB_SERVER_DOMAIN + Constants.METHOD_GETCIRCLES, values, false,
				new CircleResponseHandler() {
					@Override
					public void onSuccess(JSONObject response) {
						// A reply without an info array makes optJSONArray return null, and the
						// toString call then throws.
						adapter.setItemListDefault(new LinkedList<YYCircle>(JSON.parseArray(
								response.optJSONArray("info").toString(), YYCircle.class)));
						adapter.notifyDataSetChanged();
					}
				});
	}

	private void joinCircle(YYCircle circle) {
		ContentValues values = new ContentValues();
		values.put("UserId", manager.getUserNewId());
		values.put("CID", circle.getCid());
		ResponseJsonClient.post(Constants.SNSB_SERVER_DOMAIN + Constants.JOIN_CIRCLE, values, false,
				new CircleResponseHandler() {
					@Override
					public void onSuccess(JSONObject response) {
						showToast(response.optString("notice"));
						// Reloads the whole list so the joined circle's new status shows.
						getCircles();
					}
				});
	}

	/** 请求期间显示加载框，失败时提示 */
	private class CircleResponseHandler extends JsonHttpResponseHandler {
		/**
		 * An inner class, not a static one, so these callbacks can reach the activity's loading
		 * dialog and toasts.
		 */
		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			hideLoading();
		}

		@Override
		public void onFailure(Throwable error, String content) {
			showToast(R.string.loading_server_failure);
		}
	}
}
