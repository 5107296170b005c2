/*
 * Runs the screen where a signed-in user replaces the account phone number: first a captcha is
 * requested for the typed number, then the number and code are posted as an update. getCodeBtn
 * validates the number, keeps it in phoneTxt and calls getVerifyCode. A successful captcha request
 * starts the TimeCount countdown, which locks that button. submit requires the agreement box to be
 * checked and calls changePhone. A TextWatcher on both fields keeps submit disabled while either
 * field is empty, and a successful update stores the new number in PreferencesManager and closes
 * the screen with RESULT_OK.
 */
package com.evdazo.f3.android.corea.personalcentre;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.ui.ProtocolUI;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.Util;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;
import com.evdazo.f3.ec606256.android.R;

/**
 * 修改手机号界面 
 */
public class ChangePhoneUI extends UI implements TextWatcher {
	
	/**
	 * Captured when the code is requested and sent again by changePhone, so the code is tied to
	 * this number even if the field is edited afterwards. If no code was requested on this screen,
	 * changePhone reads it from the field.
	 */
	private String phoneTxt;
	private String verifyCodeTxt;
	
	private EditText phoneEdt;
	private EditText verifyEdt;
	private CheckBox protocolCheck;
	private Button getCodeBtn;
	private Button submit;
	private PreferencesManager manager;
	/**
	 * Agreement title added to the toast shown when submit is pressed with the box unchecked.
	 */
	private String tips;
	
	/**
	 * Uses a plain startActivity, so a caller that wants the RESULT_OK set by changePhone has to
	 * start this screen for result itself.
	 */
	public static void goChangePhoneUI(Context context) {
		context.startActivity(new Intent(context, ChangePhoneUI.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so views such as the title bar already exist
		// when the base class's onCreate runs.
		setContentView(R.layout.framework_usercentre_changphone);
		super.onCreate(savedInstanceState);
		tbSetBarTitleText(R.string.usercenre_accountmanager_changephone);
		manager = new PreferencesManager(this);
		tips = "《用户协议》";
		initViews();
	}
	
	private void initViews() {
		getCodeBtn = (Button) findViewById(R.id.getCodeBtn);
		submit = (Button) findViewById(R.id.submit);
		
		phoneEdt = (EditText) findViewById(R.id.phoneEdt);
		verifyEdt = (EditText) findViewById(R.id.verifyEdt);
		
		protocolCheck = (CheckBox) findViewById(R.id.nextCheck);
		
		// Runs once before the listeners are attached, so submit starts disabled while both fields
		// are empty; submit must already be looked up by this point.
		checkFieldsForEmptyValues();
		phoneEdt.addTextChangedListener(this);
		verifyEdt.addTextChangedListener(this);
		
		getCodeBtn.setOnClickListener(this);
		submit.setOnClickListener(this);
		phoneEdt.setHint(R.string.usercenre_accountmanager_changephone_hint);
	}
	
	public void goProtocol(View view) {
		ProtocolUI.goProtocolUI(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.getCodeBtn:  
			// The number is trimmed, then checked with Util.isPhoneNumber; only a number that
			// passes triggers the captcha request.
			phoneTxt = phoneEdt.getText().toString().trim();
			if (Util.isPhoneNumber(phoneTxt)) {
				getVerifyCode();
			} else{
				showMsg("手机号不正确");
			}

			break;
		case R.id.submit:
			// submit can only be pressed when both fields are non-empty; the agreement box is
			// checked here rather than through the enabled state.
			if (!protocolCheck.isChecked()) {
				showToast("请先阅读并同意" + tips);
			} else {
				changePhone();
			} 
			break;
		default:
			break;
		}
	}
	
	//修改手机号码
	private void changePhone() {
		verifyCodeTxt = verifyEdt.getText().toString().trim();
		if (phoneTxt == null)
			phoneTxt = phoneEdt.getText().toString().trim();
		InUpdateMsisdn msisdn = new InUpdateMsisdn();
		// ECID and OperType 3 are the same values that getVerifyCode sends when requesting the
		// captcha for this number.
		msisdn.setECID("606256");
		msisdn.setIMEI(Engine.getIMEI(this));
		msisdn.setOperType(3);
		msisdn.setMsisdn(phoneTxt);
		// The user id is read from preferences, so the account must already be stored there.
		msisdn.setUserId(manager.getUserNewId());
		msisdn.setVerificationCode(verifyCodeTxt);
		APIClient.post("app/app_terminal_login!updateMsisdn.action", msisdn, new AsyncHttpResponseHandler() {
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
					
					// Only a successful response updates the stored phone and closes the screen;
					// otherwise the user stays here with the server notice shown.
					if (response.isSuccess()) {
						manager.setUserNewPhone(phoneTxt);
						setResult(RESULT_OK);
						finish();
					}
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
	
	//获取验证码
	private void getVerifyCode() {
		InGetCaptcha captcha = new InGetCaptcha();
		captcha.setECID("606256");
		captcha.setMsisdn(phoneTxt);
		captcha.setOperType(3);
		APIClient.post("app/app_terminal_login!getCaptcha.action", captcha, new AsyncHttpResponseHandler() {
			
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
					if (response.isSuccess()) {
						// 80000 ms with 1000 ms ticks gives about 80 ticks, each showing the
						// seconds left, before onFinish re-enables the button.
						timeCount = new TimeCount(80000, 1000);
						timeCount.start();
					}
				} catch (Exception e) {
					showToast(R.string.data_format_error);
				}
			}
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				showToast(R.string.loading_server_failure);
			}
		});
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		checkFieldsForEmptyValues();
	}

	/**
	 * Checks the raw, untrimmed text, so a field holding only spaces counts as filled; changePhone
	 * trims the values afterwards.
	 */
	private void checkFieldsForEmptyValues() {
		String phone = phoneEdt.getText().toString();
		String verify = verifyEdt.getText().toString();
		
		if (phone.equals("") || verify.equals("")) {
			submit.setEnabled(false);
			submit.setBackgroundResource(R.drawable.framework_usercentre_getcode_unavalible);
		} else {
			submit.setEnabled(true);
			submit.setBackgroundResource(R.drawable.framework_usercentre_login_custom_btn_bg);
		}
	}
	/**
	 * Holds the countdown from the last successful captcha request so that onDestroy can cancel
	 * it; it is null until a request succeeds.
	 */
	private TimeCount timeCount;

	/**
	 * Cancelling stops onTick and onFinish from touching getCodeBtn after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		// 界面关闭时停止倒计时
		if (timeCount != null)
			timeCount.cancel();
		super.onDestroy();
	}

	/**
	 * An inner class, so its callbacks can reach getCodeBtn of the enclosing screen.
	 */
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {//计时完毕时触发
			getCodeBtn.setText("重新获取 ");
			getCodeBtn.setBackgroundResource(R.drawable.framework_usercentre_login_custom_btn_bg);
			getCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			// The button is made unclickable on every tick, so it can't request another code until
			// onFinish runs.
			getCodeBtn.setClickable(false);
			// The seconds shown use integer division: 79500 ms left shows 79, and 1500 ms left
			// shows 1.
			getCodeBtn.setText("  " + millisUntilFinished / 1000 + "秒后重新获取");
			getCodeBtn.setBackgroundResource(R.drawable.framework_usercentre_getcode_unavalible);
		}
	} 
}
