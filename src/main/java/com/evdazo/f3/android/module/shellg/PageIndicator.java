/*
 * Contract for a pager indicator that listens to page changes. It binds to a ViewPager, optionally
 * at a start position, refreshes after data changes, forwards page events to another listener, and
 * moves to a given page.
 */
package com.evdazo.f3.android.module.shellg;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);
    
	void setViewPager(ViewPager view, int initialPosition);

	void notifyDataSetChanged();
	
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
	
	void setCurrentItem(int item);
    
}
