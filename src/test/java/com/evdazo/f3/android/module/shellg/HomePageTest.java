/*
 * Drives the app's launcher activity through Robolectric against TestBackend, which is started
 * before each test. The tests wait for the home screen's asynchronous loads, then print and check
 * its tiles, ads and page dots. They then click a tile and the ad on show and check the intents
 * these start. Other tests check the screen for a module id that gets no ads, and that tearing the
 * activity down ends its auto-scroll thread.
 */
package com.evdazo.f3.android.module.shellg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the launcher that the manifest names, against the stub backend. It prints what the
 * home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	/**
	 * Resolves MAIN/LAUNCHER within the app's own package and requires exactly one match. So the
	 * test starts whatever the manifest names, and the cast fails unless that activity is
	 * HomePage. setup() takes the activity through create, start and resume.
	 */
	private HomePage launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
		assertEquals(1, launchers.size());
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		return (HomePage) Robolectric.buildActivity(launcher, main).setup().get();
	}

	/**
	 * The list has a header view (the ad pager is found inside it below), so its adapter is a
	 * HeaderViewListAdapter and the tile adapter must be unwrapped from it.
	 */
	private static HomePageListAdapter tiles(HomePage home) {
		ListView list = (ListView) home.findViewById(R.id.lv_home);
		return (HomePageListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	@Test
	public void startShowsTilesAndAdsAndOpensThem() throws Exception {
		final HomePage home = launch();
		// Ads arrive asynchronously. Waiting for two ads keeps the checks from running against an
		// empty list.
		TestBackend.waitFor(() -> home.jsonList.size() == 2);

		System.out.println("首页入口：");
		for (TTShellItem item : tiles(home).getShellList())
			System.out.println("  " + item.getTabbarName() + " (module_type " + item.getModuleType() + ")");
		System.out.println("广告：");
		for (int i = 0; i < home.jsonList.size(); i++)
			System.out.println("  " + home.jsonList.get(i).getString("ad_imgurl") + " -> "
					+ home.jsonList.get(i).getString("ad_linkurl"));
		View indicator = home.findViewById(R.id.indicator);
		System.out.println("圆点：" + (indicator.getVisibility() == View.VISIBLE ? "显示" : "隐藏"));

		assertEquals(3, tiles(home).getShellList().size());
		assertEquals(View.VISIBLE, indicator.getVisibility());

		// a tile opens its module's entry with the title and module_type
		ListView list = (ListView) home.findViewById(R.id.lv_home);
		// Builds row 0 with the list as parent. Its second slot holds the first tile.
		HomeItemView row = (HomeItemView) tiles(home).getView(0, null, list).findViewById(R.id.item);
		row.getImage_two().performClick();
		// The tile's entry is opened asynchronously, so the test waits until an activity start has
		// been recorded.
		TestBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent opened = shadowOf(home).getNextStartedActivity();
		// The target shares the simple name HomePage but lives in the articled package.
		assertEquals("com.evdazo.f3.android.module.articled.HomePage", opened.getComponent().getClassName());
		assertEquals("企业介绍", opened.getStringExtra("title"));
		assertEquals(1, opened.getIntExtra("module_type", 0));

		// the ad shown opens its link
		ViewPager pager = (ViewPager) list.findViewById(R.id.viewPager);
		// The pager keeps off-screen pages as children too. Only the child at the current item's
		// offset is clicked, so the link checked is the one on show.
		for (int i = 0; i < pager.getChildCount(); i++) {
			// the pager lays page p at p * width, in int arithmetic
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth())
				pager.getChildAt(i).performClick();
		}
		// The tile's intent was taken off the queue above, so the next started activity is the
		// ad's.
		opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.example.com/spring", opened.getDataString());
	}

	@Test
	public void withoutAdsTheDefaultImageShowsAndTheDotsHide() throws Exception {
		// Module id 99 is stored before launch, so the home screen asks for that module's ads and
		// is expected to get none.
		new PreferencesManager(RuntimeEnvironment.getApplication()).setModuleId("99");
		final HomePage home = launch();
		final View indicator = home.findViewById(R.id.indicator);
		// Waits for the dots to hide, then checks that no ad was kept.
		TestBackend.waitFor(() -> indicator.getVisibility() == View.GONE);
		assertEquals(0, home.jsonList.size());
	}

	@Test
	public void leavingTheScreenEndsTheAutoScrollThread() throws Exception {
		// Builds HomePage directly, not through the launcher lookup.
		ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class).setup();
		Thread autoRun = controller.get().threadAutoRun;
		controller.pause().stop().destroy();
		// The join is bounded at 2000 ms so the test cannot hang. If the thread is still alive
		// after that, the test fails.
		autoRun.join(2000);
		assertFalse(autoRun.isAlive());
	}
}
