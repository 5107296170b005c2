/*
 * Shows a cover slideshow. initUIResource reads the cached server response synchronously, fills
 * listImg, shows the first image that decodes along with its title and description, then starts
 * autoPlayerThread. getData also posts the same request again; on success a separate thread only
 * downloads each FileUrl into the image cache and leaves listImg as it is. The play thread counts
 * up with 3 ms sleeps, reports each count to the progress bar through handler, and at the end of
 * each count loads the next bitmap and posts a fade-out and fade-in to the UI thread. isPause is
 * toggled by taps and set by onPause and share; isStop is set only by exitCover and ends the loop.
 */
package com.evdazo.f3.android.module.covera;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.JsonHttpResponseHandler;
import com.evdazo.f3.android.util.base.StringUtil;
import com.evdazo.f3.ec606256.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends UI implements GestureDetector.OnGestureListener {
	TextView tvTitle, tvDescription;
	ImageView img;
	LayoutInflater inflater;
	/**
	 * Starts at -1 so the first getNextBitmap call moves to index 0.
	 */
	int currentIndex = -1;
	/**
	 * temp holds the bitmap from the latest getNextBitmap call; currentBitmap is set from it
	 * before each switch and is what the fade-out shows when it ends.
	 */
	Bitmap currentBitmap = null, temp = null;
	List<JSONObject> listImg = new ArrayList<JSONObject>();
	/**
	 * Volatile because the play thread reads these flags while the UI thread writes them.
	 */
	volatile boolean isPause = false, isStop = false;
	private GestureDetector detector;
	ProgressBar progress;

	@Override
	public void initUIResource() {
		setContentView(R.layout.module_covera_home);
		super.initUIResource();
		tvTitle = (TextView) findViewById(R.id.cover_txt_title);
		tvDescription = (TextView) findViewById(R.id.cover_txt_description);
		inflater = LayoutInflater.from(this);
		img = (ImageView) findViewById(R.id.cover_img);
		detector = new GestureDetector(this);
		progress = (ProgressBar) findViewById(R.id.cover_probar);
		getData();
		// Only when getData loaded no cached image is the default drawable shown.
		if (currentBitmap == null)
			currentBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.module_covera_default_img);
		img.setImageBitmap(currentBitmap);
		findViewById(R.id.cover_enter).setOnClickListener(this);
		findViewById(R.id.cover_share).setOnClickListener(this);
		// Started after getData so listImg is filled; the thread checks the size only once, so
		// with fewer than two images it ends at once.
		autoPlayerThread.start();
	}

	@Override
	protected void onPause() {
		LogManager.d("onPause");
		isPause = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		LogManager.d("onResume");
		isPause = false;
		super.onResume();
	}
	
	Thread autoPlayerThread = new Thread(new Runnable() {

		@Override
		public void run() {
			try {
				if (listImg.size() > 1) {
					int i = 0;
					// i is reset at 999 and never reaches 1000, so the loop runs until isStop or
					// an interrupt. Trace: i goes from 0 to 998 with a 3 ms sleep and a progress
					// message each, about 3 seconds; at 999 the next image loads, i becomes 0, and
					// 0 is sent again.
					while (i < 1000 && !isStop) {
						// 如果暂停则一直等待
						if (isPause) {
							// While paused, i neither advances nor is reported, so the progress
							// bar holds still.
							Thread.sleep(3);
							continue;
						}
						// 在1000个工作单元之外开始获取下一个图片
						if (i == 999) {
							Bitmap bm = getNextBitmap();
							// When nothing decodes, the current image stays and the count starts
							// again.
							if (bm != null) {
								currentBitmap = temp;
								// The animation must start on the UI thread; its end listener
								// swaps the image and the texts.
								handler.post(new Runnable() {

									@Override
									public void run() {
										try
										{
											img.startAnimation(getOutAnimation());
										}
										catch(Exception e)
										{
											e.printStackTrace();
										}
									}
								});
							}
							i = 0;
						} else {
							Thread.sleep(3);
						}
						handler.sendEmptyMessage(i);
						i++;
					}
				}
			} catch (InterruptedException e) {
			}
		}
	});

	/**
	 * The cache read runs on the calling thread, before the network post.
	 */
	private void getData() {
		ContentValues values = new ContentValues();
		values.put("ECID", "606256");
		values.put("Msisdn", Constants.userId);
		values.put("IMEI", Constants.imei);
		String url = Constants.getModuleInterfaceServer(this)
				+ Constants.COVERA_INTERFACE_GETCOVERMESSAGE;
		LogManager.logSysConnect(url, true, "cover response");
		try {
			String result = ResponseJsonClient.getCache(url, values);
			if (!StringUtil.isNullOrEmpty(result)) {
				JSONObject response = new JSONObject(result);
				setItem(response);
				// getNextBitmap leaves currentIndex at the item it decoded, so the texts come from
				// that same item.
				if (getNextBitmap() != null) {
					currentBitmap = temp;
					tvTitle.setText(listImg.get(currentIndex).optString(
							"Title"));
					tvDescription.setText(listImg.get(currentIndex).optString(
							"Description"));
				}
			}
			// The progress bar is hidden whenever the play thread will not run.
			if (listImg.size() < 2)
				progress.setVisibility(View.GONE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ResponseJsonClient.post(url, values, true,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(JSONObject response) {
						try {
							LogManager.d("onSuccess:" + response.toString());
							LogManager.logSysConnect(response.toString(),
									true, "cover url response");
							final JSONArray jsonData = response
									.getJSONArray("info");
							// Downloads run on their own thread so onSuccess returns at once;
							// getUrlImg fetches a file only when it is missing or shorter than 2
							// bytes.
							Thread tpic = new Thread(new Runnable() {
								@Override
								public void run() {
									try {
										if (jsonData != null
												&& jsonData.length() > 0) {
											for (int i = 0; i < jsonData
													.length(); i++) {
												ImageLoader
														.getUrlImg(jsonData
																.getJSONObject(
																		i)
																.getString(
																		"FileUrl"));
											}
										}
									} catch (Exception ex) {
										LogManager.logEx(ex);
									}
								}
							});
							tpic.start();
						} catch (Exception e) {
							LogManager.logEx(e);
						}
						super.onSuccess(response);
					}

					@Override
					public void onStart() {

						super.onStart();
					}

					@Override
					public void onFinish() {

						super.onFinish();
					}

					@Override
					public void onCache(String result) {

						super.onCache(result);
					}
				});
	}

	/**
	 * Replaces listImg only when "info" is a non-empty array; a missing or empty array keeps the
	 * old list.
	 */
	private void setItem(JSONObject data) {
		try {
			JSONArray array = data != null && data.has("info") ? data
					.getJSONArray("info") : null;
			if (array != null && array.length() > 0) {
				listImg.clear();
				for (int i = 0; i < array.length(); i++)
					listImg.add(array.getJSONObject(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			switch (id) {
			case R.id.cover_img:
				isPause = isPause ? false : true;
				break;
			case R.id.cover_share:
				isPause = true;
				// When no image has loaded, currentIndex is -1, get throws, and the catch below
				// absorbs it.
				JSONObject json = listImg.get(currentIndex);
				// Same cache path rule as ImageLoader: the cache folder plus the MD5 of the
				// FileUrl.
				String path = Constants.TT_IMG_CACHE_FOLDE
						+ StringUtil.toMD5(json.getString("FileUrl"));
				Engine.shareImg(this, "图片分享", path);
				break;
			case R.id.cover_enter:
				exitCover();
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The isStop check means several calls, such as repeated scroll callbacks in one swipe, finish
	 * the activity only once.
	 */
	private void exitCover(){
		if (!isStop) {
			isStop = true;
			finish();
			overridePendingTransition(0, 0);
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is the play thread's count, used directly as the progress value.
			progress.setProgress(msg.what);
			super.handleMessage(msg);
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes through the detector: a single tap toggles pause and a drag to the left
		// exits.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		isPause = isPause ? false : true;
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Positive when the finger moved left from where it went down: down at 200 and now at 160
		// gives 40, which is over 30, so the cover closes.
		if ((e1.getX() - e2.getX()) > 30) {
			exitCover();
			return true;
		}else{
			return false;			
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if ((e1.getX() - e2.getX()) > 30) {
			exitCover();
		}
		return false;
	}

	/**
	 * Fades from full to 0.3 alpha over 300 ms and holds there; when it ends, the new bitmap and
	 * texts go in and a 1000 ms fade back to full starts.
	 */
	private Animation getOutAnimation() {
		Animation anim = new AlphaAnimation(1, 0.3f);
		anim.setDuration(300);
		anim.setFillAfter(true);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				img.setImageBitmap(currentBitmap);
				tvTitle.setText(listImg.get(currentIndex).optString("Title"));
				tvDescription.setText(listImg.get(currentIndex).optString(
						"Description"));
				img.startAnimation(getInAnimation());
			}
		});
		return anim;
	}

	private Animation getInAnimation() {
		Animation anim = new AlphaAnimation(0.3f, 1);
		anim.setDuration(1000);
		anim.setFillAfter(true);
		return anim;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the cover and is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitCover();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Tries each item at most once, starting after currentIndex and wrapping, and stops at the
	 * first whose cached file decodes. With 3 items and currentIndex 2, it tries 0, 1, then 2.
	 * Misses queue downloads in ImageLoader, so a later round can succeed.
	 */
	private Bitmap getNextBitmap() {
		try {
			if (listImg != null && listImg.size() > 0) {
				for (int i = 0; i < listImg.size(); i++) {
					currentIndex = ++currentIndex >= listImg.size() ? 0
							: currentIndex;
					JSONObject json = listImg.get(currentIndex);
					String url = json.getString("FileUrl");
					temp = ImageLoader.loadImage(url);
					LogManager.logSysConnect(url, true, "cache url");
					if (temp != null)
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return temp;
	}

	@Override
	protected void onDestroy() {
		try {
			if (autoPlayerThread != null)
				autoPlayerThread.interrupt();
			if(temp!=null)
				temp.recycle();
			if(currentBitmap!=null)
				currentBitmap.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

}
