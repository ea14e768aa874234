/*
 * Puts the activity's arrow image back to the pull-down drawable each time the attached popup is
 * dismissed, however it was closed.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

final class StatisticsConsumeDismissListener implements PopupWindow.OnDismissListener {
	private StatisticsConsumeActivity activity;

	StatisticsConsumeDismissListener(StatisticsConsumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.arrowImage.setBackgroundResource(R.drawable.pull_down_arrow);
	}
}
