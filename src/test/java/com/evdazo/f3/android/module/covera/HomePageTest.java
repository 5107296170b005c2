/*
 * Robolectric tests for the cover screen. A first open with empty caches fetches the cover list
 * through ResponseJsonClient and caches both the answer and each cover image; later opens show
 * covers from those caches. Tests rebuild cache file names with StringUtil.toMD5 and read the
 * cached answer through getCache with ECID, Msisdn and IMEI fields. They check pausing, sharing,
 * closing, rotation past covers with no file, and how ImageLoader fetches on a miss.
 */
package com.evdazo.f3.android.module.covera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec606256.android.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
	private String cover1;
	private String cover2;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		// Stored settings are loaded into Constants before the module server address is read.
		Constants.InitValue(RuntimeEnvironment.getApplication());
		cover1 = Constants.getModuleInterfaceServer(RuntimeEnvironment.getApplication()) + "/files/cover1.png";
		cover2 = Constants.getModuleInterfaceServer(RuntimeEnvironment.getApplication()) + "/files/cover2.png";
	}

	private static File cached(String url) {
		// Image cache names are the MD5 of the full URL inside TT_IMG_CACHE_FOLDE, unlike answers,
		// which hash url plus values.
		return new File(Constants.TT_IMG_CACHE_FOLDE + StringUtil.toMD5(url));
	}

	private static String cachedAnswer() {
		ContentValues values = new ContentValues();
		values.put("ECID", "606256");
		values.put("Msisdn", Constants.userId);
		values.put("IMEI", Constants.imei);
		// getCache gives "" when no file exists, so contains() stays false until the answer is
		// written.
		return ResponseJsonClient.getCache(Constants.getModuleInterfaceServer(RuntimeEnvironment.getApplication())
				+ Constants.COVERA_INTERFACE_GETCOVERMESSAGE, values);
	}

	private static String title(HomePage cover) {
		return ((TextView) cover.findViewById(R.id.cover_txt_title)).getText().toString();
	}

	/** Opens the cover with nothing cached and waits for the answer and both images to be cached. */
	private void firstOpen() throws Exception {
		// listFiles returns null for a missing directory, hence the null check.
		File[] answers = new File(Constants.TT_LOCAL_CACHE).listFiles();
		for (int i = 0; answers != null && i < answers.length; i++)
			answers[i].delete();
		cached(cover1).delete();
		cached(cover2).delete();
		ActivityController<HomePage> controller = Robolectric.buildActivity(HomePage.class).setup();
		HomePage cover = controller.get();
		// With nothing cached, the screen shows no title and no progress at first.
		assertEquals(View.GONE, cover.progress.getVisibility());
		assertEquals("", title(cover));
		// Waits until the cached answer lists the second cover and both image files exist.
		TestBackend.waitFor(() -> cachedAnswer().contains("cover2.png") && cached(cover1).exists() && cached(cover2).exists());
		// The first activity is torn down so the next build can only use the caches.
		controller.pause().stop().destroy();
	}

	@Test
	public void firstOpenCachesThenNextOpenShowsPlaysSharesAndCloses() throws Exception {
		firstOpen();

		HomePage cover = Robolectric.buildActivity(HomePage.class).setup().get();
		assertEquals("春季新品发布", title(cover));
		assertEquals("新品已全面上市，欢迎选购",
				((TextView) cover.findViewById(R.id.cover_txt_description)).getText().toString());
		assertEquals(View.VISIBLE, cover.progress.getVisibility());

		// a tap pauses
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point form a tap.
		cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		assertTrue(cover.isPause);

		// share offers the current cover's cached file
		cover.findViewById(R.id.cover_share).performClick();
		// The chooser's inner intent carries, as EXTRA_STREAM, the cached file of the cover on
		// screen.
		Intent chooser = shadowOf(cover).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(cached(cover1)), send.getParcelableExtra(Intent.EXTRA_STREAM));

		// The enter button closes the cover screen.
		cover.findViewById(R.id.cover_enter).performClick();
		assertTrue(cover.isFinishing());
	}

	@Test
	public void rotationSkipsCoversWithoutFileAndWrapsAround() throws Exception {
		firstOpen();
		// Without the first cover's file, the screen starts on the second cover.
		cached(cover1).delete();

		final HomePage cover = Robolectric.buildActivity(HomePage.class).setup().get();
		assertEquals("会员日", title(cover));
		// Advances the main looper in 50 ms steps for up to 15 seconds until the first title shows
		// again.
		long end = System.currentTimeMillis() + 15000;
		while (!"春季新品发布".equals(title(cover)) && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertEquals("春季新品发布", title(cover));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void loadImageDecodesACachedFileAndFetchesAMissingOne() throws Exception {
		// Runs without firstOpen; deleting the file first makes the first call a miss.
		cached(cover2).delete();
		// A miss returns null and starts a fetch in the background.
		assertNull(ImageLoader.loadImage(cover2));
		TestBackend.waitFor(() -> cached(cover2).exists());
		assertNotNull(ImageLoader.loadImage(cover2));
		// The fetched file must hold at least two bytes.
		assertFalse(cached(cover2).length() < 2);

		// a cache file that does not decode is fetched again
		new FileOutputStream(cached(cover2)).close();
		assertNull(ImageLoader.loadImage(cover2));
		TestBackend.waitFor(() -> cached(cover2).length() > 0);
		assertNotNull(ImageLoader.loadImage(cover2));
	}
}
