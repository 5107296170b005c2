/*
 * Robolectric tests of the personal-centre screens against the backend that TestBackend starts.
 * The phone-change test walks from the home entrance through number validation, the agreement
 * check, and a wrong then right SMS code. It ends by checking the new number in prefs and on the
 * backend. The other tests check where the agreement link leads and how the nickname and signature
 * editor trims, rejects and returns input. Steps that wait on the network are awaited through the
 * toast they show.
 */
package com.evdazo.f3.android.corea.personalcentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.ui.ProtocolUI;
import com.evdazo.f3.android.module.shellg.HomePage;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;
import com.evdazo.f3.stub.StubBackend;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
	private StubBackend backend;

	@Before
	public void setUp() throws Exception {
		// One backend for the whole JVM; it is kept here to inspect stored users at the end.
		backend = TestBackend.start();
	}

	private static void waitForToast(final String text) throws Exception {
		// Idles the main looper until the latest toast equals the text, within TestBackend's
		// ten-second limit.
		TestBackend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void changePhoneWithTheSmsCode() throws Exception {
		PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
		// The backend user whose phone is changed; the final lookup uses the same id.
		prefs.setUserNewId("20001");
		// from the home's personal-centre entrance
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		// The home's right title button starts ChangePhoneUI; that intent is reused to build the
		// activity.
		home.tbGetButtonRight().performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		ChangePhoneUI ui = (ChangePhoneUI) Robolectric.buildActivity(ChangePhoneUI.class, started).setup().get();
		EditText phone = (EditText) ui.findViewById(R.id.phoneEdt);
		EditText code = (EditText) ui.findViewById(R.id.verifyEdt);
		Button getCode = (Button) ui.findViewById(R.id.getCodeBtn);
		Button submit = (Button) ui.findViewById(R.id.submit);
		// Submit stays disabled until a code is typed.
		assertFalse(submit.isEnabled());

		// A five-digit number is rejected locally, so the toast is already there without waiting.
		phone.setText("12345");
		getCode.performClick();
		assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());

		// the SMS stand-in prints the code on the console
		PrintStream console = System.out;
		ByteArrayOutputStream sms = new ByteArrayOutputStream();
		// Console capture covers only the code request and is undone in finally, so later output
		// goes to the real console.
		System.setOut(new PrintStream(sms, true, "UTF-8"));
		try {
			phone.setText("13800138000");
			getCode.performClick();
			waitForToast("验证码已发送");
		} finally {
			System.setOut(console);
		}
		// After sending, the button shows a countdown.
		assertTrue(getCode.getText().toString().contains("秒后重新获取"));
		// Picks the six-digit code printed for this number.
		Matcher m = Pattern.compile("13800138000 验证码 (\\d{6})").matcher(sms.toString("UTF-8"));
		assertTrue(m.find());
		String right = m.group(1);

		// Makes a wrong code by changing the last digit: 0 becomes 1 and any other digit becomes
		// 0, so 123456 gives 123450 and 654320 gives 654321.
		code.setText(right.substring(0, 5) + (right.charAt(5) == '0' ? "1" : "0"));
		assertTrue(submit.isEnabled());
		submit.performClick();
		// With the agreement box unchecked, submit is refused before any request.
		assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());

		((CheckBox) ui.findViewById(R.id.nextCheck)).setChecked(true);
		submit.performClick();
		waitForToast("验证码错误");
		// A wrong code keeps the screen open for another try.
		assertFalse(ui.isFinishing());

		code.setText(right);
		submit.performClick();
		waitForToast("手机号修改成功");
		// Success finishes with RESULT_OK and the number is stored both locally and on the
		// backend.
		assertTrue(ui.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		assertEquals("13800138000", prefs.getUserNewPhone());
		assertEquals("13800138000", backend.getUser("20001").get("Msisdn"));
	}

	@Test
	public void theAgreementLinkOpensTheAgreement() throws Exception {
		// Built without an intent; the link is found through its visible text in the decor view.
		ChangePhoneUI ui = Robolectric.buildActivity(ChangePhoneUI.class).setup().get();
		ArrayList<View> links = new ArrayList<View>();
		ui.getWindow().getDecorView().findViewsWithText(links, "《用户协议》", View.FIND_VIEWS_WITH_TEXT);
		links.get(0).performClick();
		Intent started = shadowOf(ui).getNextStartedActivity();
		assertEquals(ProtocolUI.class.getName(), started.getComponent().getClassName());
		ProtocolUI protocol = Robolectric.buildActivity(ProtocolUI.class, started).setup().get();
		// The agreement screen loads the fixed agreement address into its WebView.
		assertEquals(Constants.PROTOCOL_ADDRESS,
				shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl());
	}

	@Test
	public void editANicknameAndASignature() throws Exception {
		// request_code 3 selects the nickname editor; extra_string carries the current value.
		Intent intent = new Intent().putExtra("extra_string", "老张").putExtra("request_code", 3);
		ChangeUserInfoUI ui = Robolectric.buildActivity(ChangeUserInfoUI.class, intent).setup().get();
		assertEquals("昵称", ((TextView) ui.findViewById(R.id.tv_top_title)).getText().toString());
		EditText edit = (EditText) ui.findViewById(R.id.updateEdt);
		// Whitespace-only input counts as empty and keeps the screen open.
		edit.setText("  ");
		ui.tbGetButtonRight().performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(ui.isFinishing());
		edit.setText(" 小明 ");
		ui.tbGetButtonRight().performClick();
		assertTrue(ui.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
		// The returned nickname has its spaces trimmed.
		assertEquals("小明", shadowOf(ui).getResultIntent().getStringExtra("extra_string"));

		// request_code 1 selects the signature; a current value of 未填写 goes into the hint and
		// leaves the field empty.
		intent = new Intent().putExtra("extra_string", "未填写").putExtra("request_code", 1);
		ui = Robolectric.buildActivity(ChangeUserInfoUI.class, intent).setup().get();
		assertEquals("签名", ((TextView) ui.findViewById(R.id.tv_top_title)).getText().toString());
		edit = (EditText) ui.findViewById(R.id.updateEdt);
		assertEquals("", edit.getText().toString());
		assertEquals("未填写", edit.getHint().toString());
		ui.tbGetButtonRight().performClick();
		// An empty signature is accepted and returned as "", unlike an empty nickname.
		assertEquals("", shadowOf(ui).getResultIntent().getStringExtra("extra_string"));
	}
}
