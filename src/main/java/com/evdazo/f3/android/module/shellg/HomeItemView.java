/*
 * Compound view that inflates a fixed row layout into itself and gives out its three section
 * containers and five image slots through getters. resizeViews sizes the slots from the screen
 * width: the four side slots become squares and the middle slot spans the row at the same height.
 * Call it after construction, once the width is known.
 */
package com.evdazo.f3.android.module.shellg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdazo.f3.android.util.DensityUtil;
import com.evdazo.f3.ec606256.android.R;

/**
 * 首页一行的五个入口：上部为一、二，中部为三，下部为四、五
 */
public class HomeItemView extends LinearLayout {
	private View head, middle, btm;
	private ImageView image_one, image_two, image_three, image_four, image_five;

	public HomeItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// With attachToRoot set to true, this LinearLayout becomes the parent, so the findViewById
		// calls below search the inflated children.
		LayoutInflater.from(context).inflate(R.layout.module_shellg_home_item_view, this, true);
		head = findViewById(R.id.head);
		middle = findViewById(R.id.middle);
		btm = findViewById(R.id.btm);
		image_one = (ImageView) findViewById(R.id.image_one);
		image_two = (ImageView) findViewById(R.id.image_two);
		image_three = (ImageView) findViewById(R.id.image_three);
		image_four = (ImageView) findViewById(R.id.image_four);
		image_five = (ImageView) findViewById(R.id.image_five);
	}

	/** 半宽的入口为正方形，中部的入口占满一行、高为半宽 */
	public void resizeViews(Context context, int screenWidth) {
		int margin = DensityUtil.dip2px(context, 16);
		// Two columns share the width left after three margins. At 1080px and density 3 the margin
		// is 48, so each square is (1080 - 144) / 2 = 468px.
		int half = (screenWidth - margin * 3) / 2;
		for (ImageView view : new ImageView[] { image_one, image_two, image_four, image_five }) {
			setSize(view, half, half);
		}
		// Only the two outer margins apply here, so at 1080px the middle slot is 984 wide and 468
		// high.
		setSize(image_three, screenWidth - margin * 2, half);
	}

	private void setSize(View view, int width, int height) {
		// Reuses the layout params the inflated layout supplied; setting them back asks for a new
		// layout pass.
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	public View getHead() {
		return head;
	}

	public View getMiddle() {
		return middle;
	}

	public View getBtm() {
		return btm;
	}

	public ImageView getImage_one() {
		return image_one;
	}

	public ImageView getImage_two() {
		return image_two;
	}

	public ImageView getImage_three() {
		return image_three;
	}

	public ImageView getImage_four() {
		return image_four;
	}

	public ImageView getImage_five() {
		return image_five;
	}
}
