/*
 * Inflates a list footer once and switches its inner content between a loading row and a "get
 * more" row. The outer view stays in place while the inner content is shown or hidden.
 */
package com.evdazo.f3.android.module.snsb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evdazo.f3.ec606256.android.R;

public class ResultFooter {

	private View mFooterView;
	private View mContent;
	
	private LinearLayout llLoading;
	private LinearLayout llGetMore;

	public ResultFooter(Context context)
	{
		mFooterView = LayoutInflater.from(context).inflate(
				R.layout.module_snsb_list_result_footer, null, false);
		
		mContent = mFooterView.findViewById(R.id.footer_content);
		llLoading = (LinearLayout)mContent.findViewById(R.id.ll_footer_loading);
		llGetMore = (LinearLayout)mContent.findViewById(R.id.ll_footer_getmore);
	}

	public View getView()
	{
		return mFooterView;
	}

	public View getContent()
	{
		return mContent;
	}

	/**
	 * Only the inner content becomes GONE, so the footer view itself stays attached to its parent.
	 */
	public void hide()
	{
		mContent.setVisibility(View.GONE);
	}

	public void show()
	{
		mContent.setVisibility(View.VISIBLE);
	}

	/**
	 * Calls show() first, so the loading row is visible even after an earlier hide().
	 */
	public void showLoading()
	{
		show();
		llLoading.setVisibility(View.VISIBLE);
		llGetMore.setVisibility(View.GONE);
	}
	
	public void showGetMore()
	{
		show();
		llLoading.setVisibility(View.GONE);
		llGetMore.setVisibility(View.VISIBLE);
	}
}
