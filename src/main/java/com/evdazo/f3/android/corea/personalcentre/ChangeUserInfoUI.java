/*
 * Edits one profile text field and returns the edited value to the caller instead of saving it.
 * The caller passes the current value as extra_string and a type as request_code: 3 for nickname,
 * 2 for address, 1 for signature. The type picks the title and decides whether a placeholder value
 * is shown as a hint. The right toolbar button validates the input, returns the trimmed text in an
 * extra_string result and finishes. initUpdateUserInfo and updateUserInfo build and post a profile
 * update request.
 */
package com.evdazo.f3.android.corea.personalcentre;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;
import com.evdazo.f3.ec606256.android.R;

/**
 * 修改个人信息
 */
public class ChangeUserInfoUI extends UI {

	private EditText updateEdt;
	private int request_code = 0;// 申请的requestcode
	private int requestCode;// 请求类型
	private String extra_string;
	private PreferencesManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.framework_usercentre_userinfo_change_userinfo);
		super.onCreate(savedInstanceState);
		
		// The right toolbar button is the save action; onClick recognises it by
		// R.id.btn_top_right.
		tbSetButtonRightText(getString(R.string.save));
		tbGetButtonRight().setOnClickListener(this);
		
		manager = new PreferencesManager(this);
		Intent intent = getIntent();
		extra_string = intent.getStringExtra("extra_string");
		// When no type is passed it defaults to 100, which matches no case below, so no title is
		// set here and no field is required.
		requestCode = intent.getIntExtra("request_code", 100);

		initViews();

	}

	private void initViews() {

		updateEdt = (EditText) findViewById(R.id.updateEdt);
		
		updateEdt.setText(extra_string);
		switch (requestCode) {
		case 3:// 昵称
			tbSetBarTitleText(R.string.usercenre_userinfo_nickname);
			break;
		case 2:// 地址
			tbSetBarTitleText(R.string.usercenre_userinfo_address);

			// The placeholder value is moved from the text into the hint, so the user starts from
			// an empty field.
			if ("未填写".equals(extra_string)) {
				updateEdt.setText("");
				updateEdt.setHint(extra_string);
			}
			break;

		case 1:// 签名
			tbSetBarTitleText(R.string.usercenre_userinfo_signature);

			if ("未填写".equals(extra_string)) {
				updateEdt.setText("");
				updateEdt.setHint(extra_string);
			}
			break;
		default:
			break;
		}

		// Places the cursor after any prefilled text, or at 0 when the field was cleared.
		updateEdt.setSelection(updateEdt.getText().toString().length());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_top_right:
			if (requestCode == 3) {
				// Only the nickname must be non-blank; address and signature may be saved empty.
				if (TextUtils.isEmpty(updateEdt.getText().toString().trim())) {
					showToast(R.string.usercenre_userinfo_nick_empty_tips);
					return;
				}
			}
			
			setResult(updateEdt.getText().toString().trim());

			break;
		default:
			break;
		}
	}

	/**
	 * An overload of Activity.setResult; the two-argument call inside it resolves to the framework
	 * method.
	 */
	private void setResult(String string) {
		Intent intent = new Intent();
		intent.putExtra("extra_string", string);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	@SuppressWarnings("unused")
	private void upDateUserInfo(String text) {
		InUpdateUserInfo user = initUpdateUserInfo();
		switch (request_code) {
		case 1:
			user.setSignature(text);
			updateUserInfo(user);
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the fields every profile update needs; the caller adds the changed field.
	 */
	protected InUpdateUserInfo initUpdateUserInfo() {
		InUpdateUserInfo user = new InUpdateUserInfo();
		user.setECID("606256");
		user.setMsisdn(manager.getUserNewPhone());
		user.setUserId(manager.getUserNewId());
		user.setPlatform(Constants.platform);
		return user;

	}

	/**
	 * Posts the request and shows the server's notice as a toast; nothing is returned to the
	 * caller.
	 */
	protected void updateUserInfo(InUpdateUserInfo user) {

		APIClient.post("app/app_terminal_user!updateUserInfo.action", user, new AsyncHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				hideLoading();
			}

			@Override
			public void onSuccess(int statusCode, String content) {
				super.onSuccess(statusCode, content);
				try {
					BaseResponse response = JSON.parseObject(content, BaseResponse.class);
					showToast(response.getNotice());
					response.isSuccess();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast(R.string.loading_server_failure);
			}
		});
	}

}
