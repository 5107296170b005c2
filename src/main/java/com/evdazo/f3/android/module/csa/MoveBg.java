/*
 * Slides a view from offset (originalLeft, originalTop) to (nowLeft, nowTop), relative to its
 * layout position, over 200 ms, and holds the end offset through setFillAfter. The view's layout
 * position itself does not change.
 */
package com.evdazo.f3.android.module.csa;

import android.view.View;
import android.view.animation.TranslateAnimation;

class MoveBg {
	
	/**
	 * 将背景图返回到原来位置
	 *
	 * @param view 背景页面
	 * */
	public static void moveBackBg(View view, int originalLeft,
			int nowLeft, int originalTop, int nowTop) {
		try {
			if (view.getAnimation() != null) {
				view.clearAnimation();
			}

			TranslateAnimation animation = new TranslateAnimation(
					originalLeft, nowLeft, originalTop, nowTop);

			animation.setDuration(200L);
			animation.setFillAfter(true);

			view.startAnimation(animation);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void search(View v) {
	}
}
