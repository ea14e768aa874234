/*
 * Click handler that finishes the ViewPagerActivity, closing the photo viewer.
 */
package com.telsavan.boss.data.price.activity;

import android.view.View;

final class ViewPagerCloseListener implements View.OnClickListener {
	private ViewPagerActivity activity;
	
	ViewPagerCloseListener(final ViewPagerActivity viewPagerActivity) {
		super();
		this.activity = viewPagerActivity;
	}

	@Override
	public final void onClick(final View view) {
		activity.finish();
	}

}
