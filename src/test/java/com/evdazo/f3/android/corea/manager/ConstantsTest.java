/*
 * Robolectric tests for how Constants finds server addresses, applies stored UDP and SMS settings,
 * records module updates, and gates the home tiles behind registration. Constants keeps these
 * values in static fields that outlive a test, so setUp saves the UDP and SMS values and clears
 * both cached server strings, and restore writes them back. That keeps each test independent of
 * the order the runner picks.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evdazo.f3.android.module.shellg.HomeItemView;
import com.evdazo.f3.android.module.shellg.HomePage;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
	private Context context;
	private PreferencesManager prefs;
	/**
	 * Saved before each test so restore can undo what InitValue or a test writes.
	 */
	private String udpServer, cmcc, unicom, telecom;
	private int udpPort;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		prefs = new PreferencesManager(context);
		udpServer = Constants.TT_UDP_SERVER;
		udpPort = Constants.TT_UDP_PORT;
		cmcc = Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC;
		unicom = Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM;
		telecom = Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC;
		// Cleared so the getters read PreferencesManager and not a value cached by an earlier
		// test.
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	@After
	public void restore() {
		Constants.TT_UDP_SERVER = udpServer;
		Constants.TT_UDP_PORT = udpPort;
		Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC = cmcc;
		Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM = unicom;
		Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = telecom;
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	@Test
	public void serversGetASchemeFallBackWhenEmptyAndAreCached() {
		prefs.setCentralServer("central.test:81");
		prefs.setHttpMainServer("module.test:82");
		assertEquals("http://central.test:81", Constants.getCentralInterfaceServer(context));
		assertEquals("http://module.test:82", Constants.getModuleInterfaceServer(context));
		// Changed after the first read, yet the old values must come back, showing the getters use
		// prefs only while their cache is empty.
		prefs.setCentralServer("other.test");
		prefs.setHttpMainServer("other.test");
		assertEquals("http://central.test:81", Constants.getCentralInterfaceServer(context));
		assertEquals("http://module.test:82", Constants.getModuleInterfaceServer(context));

		// Empty cache plus empty prefs falls back to the ClientConfig defaults, and the central
		// default is also written back into prefs.
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
		prefs.setCentralServer("");
		prefs.setHttpMainServer("");
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
		assertEquals(ClientConfig.Global_ServerDomain, prefs.getCentralServer());
	}

	@Test
	public void initValueTakesStoredUdpSettingsOnlyWhenGiven() {
		// With no UDP server and port 0 stored, InitValue leaves even the newly stored CMCC number
		// unapplied; the second call applies it once a server and port exist.
		Constants.TT_UDP_SERVER = "";
		prefs.setUDPMainServerPort(0);
		prefs.setRegToicpCMCC("1065");
		Constants.InitValue(context);
		assertEquals("", Constants.TT_UDP_SERVER);
		assertEquals(udpPort, Constants.TT_UDP_PORT);
		assertEquals(cmcc, Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);

		prefs.setUDPMainServer("udp.test");
		prefs.setUDPMainServerPort(9000);
		prefs.setRegToicpUNICOM("1069");
		Constants.InitValue(context);
		assertEquals("udp.test", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("1065", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("1069", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
	}

	@Test
	public void csaUrlsAndUpdateKeys() {
		// Only the action and module type appear in the URL; the third argument leaves no trace in
		// it.
		assertEquals(ClientConfig.ModuleServer + "/Csa/getmessage?ModuleType=3", Constants.GetCsaUrl("getmessage", 3, 4));
		HomePage home = Robolectric.buildActivity(HomePage.class).get();
		assertFalse(Constants.hasUpdate(home, 12));
		// Recording module 12 as an int and again as the string "12" must leave a single entry, so
		// both forms count as one key.
		Constants.setUpdateStats(home, 12);
		Constants.setUpdateStats(home, "12");
		assertTrue(Constants.hasUpdate(home, "12"));
		assertEquals(1, Constants.hasUpdateModleList.size());
	}

	@Test
	public void userIdSetsTheRegisterFlag() {
		// Any non-empty user id sets the registered flag; an empty id clears it.
		prefs.setUserId("13800138000");
		assertTrue(prefs.getRegisterState());
		prefs.setUserId("");
		assertFalse(prefs.getRegisterState());
	}

	@Test
	public void forcedLoginKeepsAnUnregisteredUserOut() {
		// The list wraps its tile adapter in a header adapter, so the first tile's cover image is
		// reached through the wrapped adapter.
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		ListView list = (ListView) home.findViewById(R.id.lv_home);
		ListAdapter tiles = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		View cover = ((HomeItemView) tiles.getView(0, null, list).findViewById(R.id.item)).getImage_one();
		// In forced-login mode without registration the click only shows a toast; idle runs
		// whatever the click posted before the checks.
		prefs.setUserLoginType(Constants.ForceLoginType);
		cover.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请先注册登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		// After a successful registration the same click opens the covera HomePage.
		prefs.setUserRegistStatus(Constants.REGISTER_STATUS_SUCCESS);
		cover.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("com.evdazo.f3.android.module.covera.HomePage",
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
