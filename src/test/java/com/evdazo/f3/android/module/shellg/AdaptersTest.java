/*
 * Checks two home-screen adapters under Robolectric: how many rows the tile list adapter makes and
 * which slots a partly filled row shows, and how many pages the ad pager adapter reports and which
 * link a page opens when clicked.
 */
package com.evdazo.f3.android.module.shellg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.ec606256.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds n tiles numbered 1 to n, all with module type 1, so tests can pick row counts by size
	 * alone.
	 */
	private static List<TTShellItem> items(int n) {
		List<TTShellItem> items = new ArrayList<TTShellItem>();
		for (int i = 1; i <= n; i++)
			items.add(new TTShellItem(i, "入口" + i, 1, ""));
		return items;
	}

	@Test
	public void tileRowsAndTilesPastTheEnd() {
		HomePageListAdapter adapter = new HomePageListAdapter(context, 480);
		// a full last row adds no empty one
		adapter.setShellList(items(10));
		// Ten tiles give exactly two rows.
		assertEquals(2, adapter.getCount());
		adapter.setShellList(items(3));
		// A fresh row is built with no view to recycle. The slots are then read from the view
		// inside it.
		HomeItemView row = (HomeItemView) adapter.getView(0, null, new FrameLayout(context)).findViewById(R.id.item);
		assertEquals(View.VISIBLE, row.getHead().getVisibility());
		assertEquals(View.VISIBLE, row.getImage_two().getVisibility());
		assertEquals(View.VISIBLE, row.getMiddle().getVisibility());
		assertEquals(View.GONE, row.getBtm().getVisibility());
		// With three tiles, the empty slot in the same row stays INVISIBLE and keeps its space.
		// The unused slot group below goes GONE.
		assertEquals(View.INVISIBLE, row.getImage_five().getVisibility());
	}

	@Test
	public void adPagesWrapOverTheAds() throws Exception {
		List<JSONObject> ads = new ArrayList<JSONObject>();
		// The adapter is given the live list. Ads added later change getCount with no setter call,
		// and the asserts below rely on that.
		MyPageAdapter adapter = new MyPageAdapter(context, ads);
		assertEquals(0, adapter.getCount());
		ads.add(new JSONObject().put("ad_imgurl", "").put("ad_linkurl", "http://ad.test/0"));
		assertEquals(1, adapter.getCount());
		ads.add(new JSONObject().put("ad_imgurl", "").put("ad_linkurl", "http://ad.test/1"));
		// From two ads up the count jumps to Integer.MAX_VALUE so the pager can wrap. One ad stays
		// at one page.
		assertEquals(Integer.MAX_VALUE, adapter.getCount());

		// 1073741825 is 2^30 + 1, an odd position. With two ads the expected link is ad 1's, so
		// the position wraps over the ad list.
		View page = (View) adapter.instantiateItem(new FrameLayout(context), 1073741825);
		page.performClick();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("http://ad.test/1", opened.getDataString());
	}
}
