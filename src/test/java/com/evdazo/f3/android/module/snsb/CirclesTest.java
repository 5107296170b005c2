/*
 * Tests the social module's circle pieces under Robolectric with TestBackend: the add-more-circle
 * screen's status labels and its join and reapply buttons, the list adapter's filtering and
 * description cutting, face-code image spans, and the result footer's switching between rows.
 */
package com.evdazo.f3.android.module.snsb;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evdazo.f3.TestBackend;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606256.android.R;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		TestBackend.start();
		context = RuntimeEnvironment.getApplication();
	}

	/**
	 * Gives a row's state as one string. "加入" means the join button shows; otherwise the row's
	 * result text is used, such as the review labels.
	 */
	private static String status(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		if (row.findViewById(R.id.addCircle).getVisibility() == View.VISIBLE)
			return "加入";
		return ((TextView) row.findViewById(R.id.tv_addresult)).getText().toString();
	}

	@Test
	public void notJoinedCirclesCanBeJoinedAndAppliedForAgain() throws Exception {
		// The screen reads this user id, and the backend's circle list and review states depend on
		// it.
		new PreferencesManager(context).setUserNewId("10001");
		YYCircleAddMoreCircle screen = Robolectric.buildActivity(YYCircleAddMoreCircle.class).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.lv_circle);
		// Three rows are expected once the asynchronous load ends.
		TestBackend.waitFor(() -> list.getAdapter().getCount() == 3);
		// circle 1 is the default one and circle 5 is joined
		assertEquals("摄影爱好者", ((YYCircle) list.getAdapter().getItem(0)).getCname());
		assertEquals("加入", status(list, 0));
		assertEquals("审核中", status(list, 1));
		assertEquals("审核失败", status(list, 2));

		// Joining sends a request, and the stub backend then records a pending review for that
		// circle. After the reload, row 0 reads "审核中", and the toast carries the backend's notice.
		list.getAdapter().getView(0, null, list).findViewById(R.id.addCircle).performClick();
		TestBackend.waitFor(() -> "审核中".equals(status(list, 0)));
		assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());

		// Row 2 had failed review. Its button applies again and moves it back to pending.
		list.getAdapter().getView(2, null, list).findViewById(R.id.btn_book).performClick();
		TestBackend.waitFor(() -> "审核中".equals(status(list, 2)));
	}

	private static YYCircle circle(String name, int auditStatus, int defaultCircle, String description) {
		YYCircle circle = new YYCircle();
		circle.setCname(name);
		circle.setAuditStatus(auditStatus);
		circle.setDefaultCircle(defaultCircle);
		circle.setDescription(description);
		return circle;
	}

	@Test
	public void adapterFiltersJoinedAndDefaultCirclesAndCutsLongDescriptions() {
		// Filtering and cutting are tested on the adapter alone, with no screen or backend.
		SNS_AddMoreCircleListAdapter adapter = new SNS_AddMoreCircleListAdapter(context);
		YYCircle open = circle("甲", 0, 0, "一二三四五六七八九十十一十二");
		YYCircle joined = circle("乙", 1, 0, "");
		YYCircle byDefault = circle("丙", 0, 1, "");
		YYCircle refused = circle("丁", 3, 0, "一二三四五六七八九十十");
		// Circles that are joined (audit status 1) or default (flag 1) are dropped. The refused
		// one (status 3) stays, in the original order.
		adapter.setItemListDefault(new LinkedList<YYCircle>(Arrays.asList(open, joined, byDefault, refused)));
		assertEquals(Arrays.asList(open, refused), adapter.getItemList());

		FrameLayout parent = new FrameLayout(context);
		// The 14-character description keeps its first 11 characters plus "...". The refused
		// circle's description is exactly 11 characters and shows whole.
		assertEquals("一二三四五六七八九十十...",
				((TextView) adapter.getView(0, null, parent).findViewById(R.id.tv_content)).getText().toString());
		assertEquals("一二三四五六七八九十十",
				((TextView) adapter.getView(1, null, parent).findViewById(R.id.tv_content)).getText().toString());

		// Puts the removed circles back at the end, in their original order.
		adapter.addYYCircle();
		assertEquals(Arrays.asList(open, refused, joined, byDefault), adapter.getItemList());
	}

	/**
	 * Applies FaceUtil to the text and returns the slice under each image span, each slice
	 * followed by '|'. This shows exactly which characters were replaced.
	 */
	private static String faces(String text) {
		SpannableString value = new SpannableString(text);
		new FaceUtil(RuntimeEnvironment.getApplication()).changeStr2Face(value);
		StringBuilder covered = new StringBuilder();
		for (ImageSpan span : value.getSpans(0, value.length(), ImageSpan.class))
			covered.append(text, value.getSpanStart(span), value.getSpanEnd(span)).append('|');
		return covered.toString();
	}

	@Test
	public void faceImagesCoverExactlyTheFaceCodes() {
		// Stray or unmatched brackets, an unknown code such as face999, and a bare "[face]" get no
		// image. They also do not stop a valid code later in the text from matching.
		assertEquals("[face001]|[face072]|", faces("你好[face001]再见[face072]"));
		assertEquals("[face001]|", faces("a[x]b[face001]"));
		assertEquals("[face001]|", faces("1[2 [face001]"));
		assertEquals("[face002]|", faces("a]b[face999][face002]"));
		assertEquals("", faces("[没有] [face] 文字"));
	}

	/**
	 * Each show call makes its row visible and hides the other. hide() hides the whole footer
	 * content.
	 */
	@Test
	public void footerShowsOneRowAtATime() {
		ResultFooter footer = new ResultFooter(context);
		View loading = footer.getView().findViewById(R.id.ll_footer_loading);
		View more = footer.getView().findViewById(R.id.ll_footer_getmore);
		footer.showLoading();
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, more.getVisibility());
		footer.showGetMore();
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, more.getVisibility());
		footer.hide();
		assertEquals(View.GONE, footer.getContent().getVisibility());
	}
}
