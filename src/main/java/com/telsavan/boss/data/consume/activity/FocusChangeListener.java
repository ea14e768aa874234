/*
 * When the watched field loses focus, hides the style picker list if it is on screen, playing the
 * activity's hide animation; gaining focus does nothing.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

final class FocusChangeListener implements OnFocusChangeListener {
	private ConsumeAddActivity activity;

	FocusChangeListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (activity.styleListView.isShown()) {
				activity.styleListView.setVisibility(View.GONE);
				activity.styleListView.startAnimation(activity.hideAnimation);
			}
		}
	}

}
