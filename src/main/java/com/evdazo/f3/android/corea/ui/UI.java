/*
 * Base Activity for the app's screens. onCreate reads the module type and screen width and then
 * looks up the title bar views, so subclasses must call setContentView before super.onCreate. The
 * title helpers, the toasts and a lazily made loading dialog all act on this shared state. isLogin
 * decides module entry from the stored login preferences.
 */
package com.evdazo.f3.android.corea.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.personalcentre.ChangePhoneUI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;

/**
 * 所有界面的基类：标题栏、提示、加载框和登录检查
 */
public class UI extends Activity implements View.OnClickListener {

	/** 启动时传入的模块类型（extra "module_type"） */
	protected int moduleType;
	protected int screenWidth;

	private TextView tbTitle;
	private Button tbButtonRight;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the starting intent carries no module_type extra.
		moduleType = getIntent().getIntExtra("module_type", 0);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		initUIResource();
	}

	/** 查找标题栏，布局中没有标题栏时为空 */
	public void initUIResource() {
		tbTitle = (TextView) findViewById(R.id.tv_top_title);
		tbButtonRight = (Button) findViewById(R.id.btn_top_right);
	}

	public void tbSetBarTitleText(int resId) {
		// Needs a layout with tv_top_title; otherwise tbTitle is null here.
		tbTitle.setText(resId);
	}

	public void tbSetButtonRightText(String text) {
		tbButtonRight.setText(text);
		tbButtonRight.setVisibility(View.VISIBLE);
	}

	public Button tbGetButtonRight() {
		return tbButtonRight;
	}

	@Override
	public void onClick(View v) {
	}

	public void showMsg(String msg) {
		showToast(msg);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int resId) {
		showToast(getString(resId));
	}

	public void showLoading() {
		// Created once per activity and reused, so repeated showLoading calls show the same
		// dialog.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setMessage(getString(R.string.loading));
		}
		// Skipped while the activity is finishing, since its window can no longer host a dialog.
		if (!isFinishing())
			loadingDialog.show();
	}

	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	/**
	 * 强制注册时，未注册成功的用户不能进入模块
	 */
	public boolean isLogin(Context context, int plugId, String moduleEnter) {
		PreferencesManager prefs = new PreferencesManager(context);
		// Only the forced-login type can block; any other login type passes whatever the
		// registration status. The check reads only the preferences, not plugId or moduleEnter.
		if (prefs.getUserLoginType() == Constants.ForceLoginType
				&& prefs.getUserRegistStatus() != Constants.REGISTER_STATUS_SUCCESS) {
			showToast(R.string.login_required);
			return false;
		}
		return true;
	}

	/** 标题栏右侧按钮进入个人中心 */
	public void initPersonalCentreEntre(final Activity activity) {
		tbSetButtonRightText(getString(R.string.personal_centre));
		tbButtonRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangePhoneUI.goChangePhoneUI(activity);
			}
		});
	}
}
