package com.telsavan.boss.statistics.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

/**
 * Switches the activity's arrow image back to the pull-down drawable whenever its popup closes, by
 * any path.
 */
final class TakeAwayDismissListener implements PopupWindow.OnDismissListener {
	private TakeAwayStatisticsActivity activity;

	TakeAwayDismissListener(TakeAwayStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.arrowImage.setBackgroundResource(R.drawable.pull_down_arrow);
	}
}
