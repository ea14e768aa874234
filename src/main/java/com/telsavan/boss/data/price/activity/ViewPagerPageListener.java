/*
 * Keeps the viewer's counter as one-based page over total, e.g. selecting position 2 of 5 prices
 * shows 3/5.
 */
package com.telsavan.boss.data.price.activity;

import android.support.v4.view.ViewPager;

final class ViewPagerPageListener extends ViewPager.SimpleOnPageChangeListener {
	
	private ViewPagerActivity activity;
	
	ViewPagerPageListener(final ViewPagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onPageSelected(final int position) {
		activity.counterView.setText((position + 1) + "/"
				+ activity.prices.size());
	}

}
