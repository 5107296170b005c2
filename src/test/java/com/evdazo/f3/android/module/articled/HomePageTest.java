/*
 * Robolectric tests for the article page, which fetches the article for its module_type extra and
 * renders it as HTML into a WebView. The tests read the last loadDataWithBaseURL content and check
 * escaping, line breaks, which contact parts each item adds, and how links leave the page. getHtml
 * is also called directly with a hand-built bean.
 */
package com.evdazo.f3.android.module.articled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebView;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.ec606256.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
	}

	private static HomePage open(Intent intent) throws Exception {
		final HomePage page = Robolectric.buildActivity(HomePage.class, intent).setup().get();
		// The progress bar going GONE marks the end of loading, whether it succeeded or failed.
		TestBackend.waitFor(() -> page.findViewById(R.id.mProgressBar).getVisibility() == View.GONE);
		return page;
	}

	private static String loaded(WebView webView) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
		// Null when nothing was ever loaded into the view.
		return data == null ? null : data.data;
	}

	private static int count(String text, String part) {
		// Counts occurrences by splitting on the quoted literal; limit -1 keeps trailing empties,
		// so "a,b," split on "," gives 3 parts and a count of 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	@Test
	public void showsTheArticleOfItsModuleTypeAndOpensLinksOutside() throws Exception {
		HomePage page = open(new Intent().putExtra("module_type", 1));
		WebView webView = (WebView) page.findViewById(R.id.webView);
		String html = loaded(webView);
		assertTrue(html.contains("<div id='title'>企业简介</div>"));
		// line breaks kept, markup shown as text
		assertTrue(html.contains("我们成立于2005年。<br />专注移动信息服务。"));
		assertTrue(html.contains("联系我们：&lt;b&gt;客服&lt;/b&gt;"));
		// the second item has no image, a "null" phone and no coordinates: only the first gives them
		assertEquals(1, count(html, "<a href ='http://127.0.0.1"));
		assertEquals(1, count(html, "href='tel:02088886666'"));
		assertEquals(0, count(html, "tel:null"));
		// the icon before the phone number is one of the app's assets
		assertTrue(html.contains("file:///android_asset/module_articlec_icon_phone.png"));
		// Decoding the packaged asset shows it is a real image 32 pixels wide.
		assertEquals(32, BitmapFactory.decodeStream(page.getAssets().open("module_articlec_icon_phone.png")).getWidth());
		// Exactly one static map image appears, from the only item that has coordinates.
		assertEquals(1, count(html, "staticimage?center=113.264,23.129"));

		// links open outside the page
		WebView view = webView;
		// Calls the installed client directly; true means the WebView itself does not load the
		// URL.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(view, "tel:02088886666"));
		assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
		// Any other URL leaves as an ACTION_VIEW intent carrying the same URL.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(view, "http://map.example/");
		Intent viewed = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewed.getAction());
		assertEquals("http://map.example/", viewed.getDataString());
	}

	@Test
	public void withoutTheExtraModuleTypeOneIsShown() throws Exception {
		// With no extra, the article of module type 1 is shown.
		HomePage page = open(new Intent());
		String html = loaded((WebView) page.findViewById(R.id.webView));
		assertTrue(html.contains("企业简介"));
	}

	@Test
	public void aModuleTypeWithoutArticleKeepsTheContentAndSaysSo() throws Exception {
		HomePage page = open(new Intent().putExtra("module_type", 2));
		// Nothing is loaded into the WebView, and the network toast appears.
		assertNull(loaded((WebView) page.findViewById(R.id.webView)));
		assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void getHtmlLeavesOutEmptyParts() throws Exception {
		// Type 2 loads nothing, so the data checked below can only come from this getHtml call.
		HomePage page = open(new Intent().putExtra("module_type", 2));
		NewsContentBean bean = new NewsContentBean();
		// The title's markup must come out escaped; an item with only a longitude adds no image,
		// tel link or paragraph.
		bean.setTitle("<i>标题</i>");
		NewsContentBean.ContentItem item = new NewsContentBean.ContentItem();
		item.setLongitude("113.2");
		bean.getContentList().add(item);
		page.getHtml(bean);
		String html = loaded((WebView) page.findViewById(R.id.webView));
		assertTrue(html.contains("&lt;i&gt;标题&lt;/i&gt;"));
		assertFalse(html.contains("<img width='90%'"));
		assertFalse(html.contains("tel:"));
		assertFalse(html.contains("<p style"));
	}
}
