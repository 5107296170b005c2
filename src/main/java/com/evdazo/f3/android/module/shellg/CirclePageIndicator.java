/*
 * Dot indicator drawn for a ViewPager. It registers itself as the pager's page-change listener,
 * records the selected page and redraws, passing every callback on to an optional outer listener.
 * The dot count comes only from setItemCount, and larger page numbers wrap with modulo, so a long
 * pager over a few ads still lights the matching dot. setViewPager must run before setCurrentItem.
 */
package com.evdazo.f3.android.module.shellg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的圆点指示器：每个广告一个点，当前的点用另一种颜色
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mItemCount;
	private int mCurrentPage;
	private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintCurrent = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4dp in pixels, for example 8px at density 2.0, and dots are spaced three
		// radii apart, 24px centre to centre.
		mRadius = 4 * getResources().getDisplayMetrics().density;
		mPaintPage.setColor(Color.LTGRAY);
		mPaintCurrent.setColor(Color.WHITE);
	}

	public void setItemCount(int count) {
		mItemCount = count;
		invalidate();
	}

	/** 当前广告的序号 */
	private int getCurrentDot() {
		// Wraps the page index: page 7 with 3 items lights dot 1. A count of zero gives 0, which
		// avoids dividing by zero.
		return mItemCount == 0 ? 0 : mCurrentPage % mItemCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float gap = mRadius * 3;
		// Centres the row: with width 300, gap 24 and 3 items, the first dot sits at (300 - 48) /
		// 2 = 126.
		float left = (getWidth() - gap * (mItemCount - 1)) / 2;
		for (int i = 0; i < mItemCount; i++) {
			canvas.drawCircle(left + gap * i, getHeight() / 2f, mRadius,
					i == getCurrentDot() ? mPaintCurrent : mPaintPage);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// This replaces any page-change listener the pager had, so other code must register
		// through setOnPageChangeListener here to keep getting events.
		mViewPager.setOnPageChangeListener(this);
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	/** 同时移动ViewPager */
	@Override
	public void setCurrentItem(int item) {
		// mViewPager is null until setViewPager has run.
		mViewPager.setCurrentItem(item);
		mCurrentPage = item;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null)
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null)
			mListener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null)
			mListener.onPageScrollStateChanged(state);
	}
}
