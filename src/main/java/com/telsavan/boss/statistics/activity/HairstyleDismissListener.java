/*
 * Resets the host activity's arrow icon to the pull-down drawable whenever the popup this listener
 * is registered on closes, whatever caused the dismissal.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

final class HairstyleDismissListener implements PopupWindow.OnDismissListener {
	private HairstyleStatisticsActivity activity;

	HairstyleDismissListener(HairstyleStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.arrowIcon.setBackgroundResource(R.drawable.pull_down_arrow);
	}
}
