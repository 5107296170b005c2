/*
 * Builds the home screen: a ListView whose header holds an ad carousel and whose rows are tiles
 * for the shell items, five per row. onCreate sets the header height to half the screen width and
 * attaches the pager to an empty list it shares with its adapter. It then posts a request for ad
 * data, and the response is moved onto the main thread through handler before that list is
 * refilled. A background thread posts a page-advance runnable every ten seconds. Tile taps from
 * the list adapter arrive as messages on the same handler, which opens the item's module after a
 * login check.
 */
package com.evdazo.f3.android.module.shellg;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.manager.ModuleController;
import com.evdazo.f3.android.corea.manager.ShellController;
import com.evdazo.f3.android.corea.manager.TTModule;
import com.evdazo.f3.android.corea.manager.TTShellItem;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.ec606256.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends UI {

	/**
	 * Static, so it holds the module type of the most recently created HomePage, as a string.
	 */
	public static String ECB_MODULETYPE;// 当前模块的moduletype

	private View layoutView;// 广告页面父布局
	private ViewPager mViewPager;// 广告轮播图控件
	private CirclePageIndicator mIndicator;// 轮播图显示指示器

	private PreferencesManager manager;
	List<JSONObject> jsonList;// 广告集合
	MyPageAdapter imageAdapter;// ViewPager适配器

	private View headerView;
	private View headView;
	private ListView listView;
	private List<TTShellItem> shellItemList;
	private HomePageListAdapter listAdapter;
	private static int pageSize = 6;

	private int pageIndex = 1;

	/**
	 * Once ads arrive, setAdItemRun sets this to a middle position of the pager's endless range.
	 */
	int currentIndex = 0;// 轮播图开始显示的位置

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class's onCreate runs with this
		// content view already in place.
		setContentView(R.layout.module_shellg_home);
		super.onCreate(savedInstanceState);

		ECB_MODULETYPE = moduleType + "";
		manager = new PreferencesManager(this);
		// initLayout must run first, because initHome uses mViewPager and layoutView, which are
		// found there.
		initLayout();
		initHome();
		initPersonalCentreEntre(this);

	}

	private void initLayout() {
		shellItemList = ShellController.getShellItemList(getApplicationContext());
		headerView = LayoutInflater.from(this).inflate(R.layout.module_shellg_home_header, null);
		layoutView = headerView.findViewById(R.id.layout);
		// The header area is sized from the screen width: a 1080-wide screen gives a 1080x540
		// carousel area.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutView.getLayoutParams();
		layoutParams.width = screenWidth;
		layoutParams.height = screenWidth / 2;
		layoutView.setLayoutParams(layoutParams);
		listView = (ListView) findViewById(R.id.lv_home);
		mViewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		listAdapter = new HomePageListAdapter(this, screenWidth);
		listAdapter.setShellList(shellItemList);
		listView.setAdapter(listAdapter);

	}

	@Override
	public void onClick(View v) {
	}

	private void loadData() {
	}

	private void initHome() {
		getDefaultCoverImage(); // 读取默认图片尺寸
		initViewPager(); // 初始化ViewPager
		setAd(); // 设置广告
		// Started once per activity instance and stopped by the interrupt in onDestroy.
		threadAutoRun.start();
	}

	/**
	 * 读取默认图片尺寸
	 */
	private void getDefaultCoverImage() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeResource fills in only the size fields of options and
		// allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(getResources(), R.drawable.module_ecb_home_default_img, options);
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// The adapter keeps this same list object, and setAdItemRun edits it in place and then
		// notifies the adapter. Assigning a new list here would cut that link.
		jsonList = new ArrayList<JSONObject>();
		imageAdapter = new MyPageAdapter(this, jsonList);
		mViewPager.setAdapter(imageAdapter);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mViewPager);
	}

	/**
	 * 获取广告信息
	 */
	private void setAd() {
		ContentValues values = new ContentValues();
		values.put("ecid", "606256");
		values.put("moduleid", manager.getModuleId("38"));
		// onStart shows the loading indicator and onFinish hides it. On success the response goes
		// to setAdItem.
		ResponseJsonClient.post(ClientConfig.ModuleServer + "/shelle/GetShellEInfo", values, true,
				new JsonHttpResponseHandler() {

					@Override
					public void onFinish() {
						hideLoading();
						super.onFinish();
					}

					@Override
					public void onStart() {
						showLoading();
						super.onStart();
					}

					@Override
					public void onSuccess(JSONObject response) {
						setAdItem(response);
						super.onSuccess(response);
					}

				});
	}

	/**
	 * 设置广告信息到到ViewPager
	 * 
	 * @param json
	 */
	private void setAdItem(final JSONObject json) {

		// The Handler was created while the activity was being constructed on the main thread, so
		// this runnable touches views on that thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				setAdItemRun(json);
			}
		});

	}

	private void setAdItemRun(JSONObject json) {
		JSONArray jsonArray;
		try {
			// A missing "info" key or an empty array shows the default cover image as the header
			// background instead of ads.
			if (json != null && json.has("info")) {
				jsonArray = json.getJSONArray("info");
				Log.d("ii", "轮播图：" + json.toString());
				if (jsonArray.length() > 0) {

					// The list is cleared only when the new array has entries, so an empty
					// response leaves earlier ads in place.
					jsonList.clear();

					for (int i = 0; i < jsonArray.length(); i++)
						jsonList.add(jsonArray.getJSONObject(i));
					imageAdapter.notifyDataSetChanged();
					layoutView.setBackgroundColor(getResources().getColor(R.color.transparent));
				} else
					layoutView.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.module_ecb_home_default_img));
			} else {
				layoutView.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.module_ecb_home_default_img));
			}
			// With zero ads or one ad there is nothing to page through, so the indicator is
			// hidden.
			if (jsonList.size() <= 1) {
				mIndicator.setVisibility(View.GONE);
			} else {
				mIndicator.setVisibility(View.VISIBLE);
			}
			mIndicator.setItemCount(jsonList.size());

			// Example with 4 ads: 2147483647 / 2 = 1073741823, and 1073741823 % 4 = 3, so
			// currentIndex becomes 1073741820. That is a multiple of the count, so it maps to ad 0
			// under the adapter's modulo.
			if (mViewPager.getCurrentItem() == 0) {
				// 从中间位置开始，以便可以向两个方向滑动
				currentIndex = Integer.MAX_VALUE / 2;
				currentIndex -= currentIndex % (jsonList.size());
				mIndicator.setCurrentItem(currentIndex);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/**
	 * Receives the TTShellItem messages sent by HomePageListAdapter.goHome. If isLogin returns
	 * false, the method returns without opening anything. Otherwise the module entry class is
	 * looked up by plug id and launched with the title and module type. Any exception is
	 * swallowed, so a failure opens nothing.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			try {
				TTShellItem shellItem = (TTShellItem) msg.obj;

				int plugid = shellItem.getPlugId();
				if (!isLogin(HomePage.this, plugid, ModuleController.getModule(getApplicationContext()).get(plugid)
						.getModuleEnter())) {
					return;
				}
				if (ModuleController.getModule(HomePage.this).containsKey(plugid)) {
					Intent intent = new Intent();
					intent.setClassName(HomePage.this,
							ModuleController.getModule(HomePage.this).get(plugid).getModuleEnter());
					intent.putExtra("title", shellItem.getTabbarName());
					intent.putExtra("module_type", shellItem.getModuleType());
					// The url extra is added only when the entry class name contains "webviewui",
					// in any letter case.
					if (ModuleController.getModule(HomePage.this).get(plugid).getModuleEnter().toLowerCase()
							.contains("WebViewUI".toLowerCase()))
						intent.putExtra("url", shellItem.getInterfaceUrl());
					Engine.startSecondActivity(HomePage.this, intent);
				}
			} catch (Exception e) {
			}

		}
	};

	/**
	 * 轮播图自动滚动线程
	 **/

	Thread threadAutoRun = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				// The loop ends only when onDestroy interrupts sleep, and the InterruptedException
				// exits through the catch below.
				while (true) {
					Thread.sleep(10 * 1000);
					// 发送消息给handler
					handler.post(scrollViewpagerRunnalbe);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	});

	/**
	 * 滚动到下一页
	 **/

	Runnable scrollViewpagerRunnalbe = new Runnable() {
		@Override
		public void run() {
			// A count above 1 means at least two ads, since the adapter then reports
			// Integer.MAX_VALUE. A single ad reports 1 and never auto-scrolls.
			if (imageAdapter.getCount() > 1) {
				int pagerPos = mViewPager.getCurrentItem() + 1;
				mViewPager.setCurrentItem(pagerPos);
			}
		}
	};

	protected void setDateToList(JSONObject json) {
	}

	@Override
	protected void onDestroy() {
		// 结束自动滚动线程，每次重建界面都会启动一个新的
		threadAutoRun.interrupt();
		super.onDestroy();
	}

}
