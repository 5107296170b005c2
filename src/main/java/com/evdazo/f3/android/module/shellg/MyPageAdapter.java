/*
 * Fakes endless scrolling for the ad carousel: with two or more covers it reports
 * Integer.MAX_VALUE pages and maps each position onto the list by modulo. Removed pages are pushed
 * on a stack and popped for reuse, and each keeps its ViewHolder in its tag. Each page loads the
 * cover's ad_imgurl image through Universal Image Loader and opens ad_linkurl when tapped. The
 * cover list belongs to the caller and is read on every call, so in-place edits followed by
 * notifyDataSetChanged take effect.
 */
package com.evdazo.f3.android.module.shellg;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.evdazo.f3.android.corea.manager.Engine;
import com.evdazo.f3.ec606256.android.R;

import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPageAdapter extends PagerAdapter {

	/** 用来存放可复用的ViewPager页面布局 */
	private Stack<View> mPageViews = new Stack<View>();
	/** 广告封面集合 */
	private List<JSONObject> mCoverList;

	private Context mContext;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public MyPageAdapter() {}

	public MyPageAdapter(Context context, List<JSONObject> coverList) {
		this.mContext = context;
		setmCoverList(coverList);
		this.animateFirstListener = new AnimateFirstDisplayListener();

		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.framework_img_loading_430_330) // 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.framework_img_loading_430_330) // 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.framework_img_loading_430_330) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
				.build(); // 创建配置过得DisplayOption对象
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the page view itself.
		return view == object;
	}

	@Override
	public int getCount() {
		// Zero covers give 0 pages, one cover gives 1, and two or more give Integer.MAX_VALUE.
		return (getmCoverList().size() != 1 ? (getmCoverList().size() > 0 ? Integer.MAX_VALUE : 0) : 1);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = ((View) object);
		// The view is pushed before removal and stays inflated, so instantiateItem can reuse it.
		mPageViews.push(view);
		container.removeView(view);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// With 3 covers, position 1073741825 maps to cover 2. With a count of 0 this method is
		// never called.
		position %= getmCoverList().size();

		View view = null;
		if (mPageViews.size() > 0) {
			view = mPageViews.pop();
		}
		if (view == null) {
			view = getPageView(container);
		}
		container.addView(view);
		view.setVisibility(View.VISIBLE);
		final JSONObject bean = getmCoverList().get(position);

		// The holder was attached by getPageView, and recycled views keep it.
		ViewHolder holder = (ViewHolder) view.getTag();

		try {
			String imgUrl = bean.getString("ad_imgurl");
			System.out.println("imgUrl------>" + imgUrl);
			// options supply the stub, empty-URI and failure images.
			imageLoader.displayImage(imgUrl, holder.bgImageView, options);
		} catch (JSONException e2) {
			e2.printStackTrace();
			// 没有图片地址时显示默认图，不留复用页面上一个广告的图片
			imageLoader.displayImage(null, holder.bgImageView, options);
		}

		holder.contentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// optString returns an empty string when the key is missing, so isEmpty skips
					// the tap.
					String url = bean.optString("ad_linkurl");
					if (!TextUtils.isEmpty(url))
						Engine.viewUrl(mContext, url, "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		return view;
	}

	/**
	 * 创建一个ViewPager每页的布局，用到了ViewPager的tag
	 * 
	 * @param parent
	 * @return
	 */
	private View getPageView(ViewGroup parent) {
		// Inflating with the parent but without attaching gives the page its layout params, and
		// instantiateItem adds the view itself.
		View pageView = LayoutInflater.from(mContext).inflate(R.layout.module_shellg_cover_item, parent, false);

		ViewHolder holder = new ViewHolder();
		holder.contentView = pageView;
		holder.bgImageView = (ImageView) pageView.findViewById(R.id.bg_imageView);
		pageView.setTag(holder);

		return pageView;
	}

	/**
	 * 内部封装ViewPager历史view holder
	 */
	class ViewHolder {
		/** 每一页广告 */
		View contentView;
		/** 广告背景图片 */
		ImageView bgImageView;
	}

	public List<JSONObject> getmCoverList() {
		return mCoverList;
	}

	public void setmCoverList(List<JSONObject> mCoverList) {
		this.mCoverList = mCoverList;
	}

	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				FadeInBitmapDisplayer.animate((ImageView) view, 1000);
			}
		}
	}

	private ImageLoadingListener animateFirstListener;

}
