/*
 * Restores the pull-down arrow drawable on the activity's arrow image whenever the popup this
 * listener watches is dismissed.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

final class StatisticsCustomerDismissListener implements PopupWindow.OnDismissListener {
	private StatisticsCustomerActivity activity;

	StatisticsCustomerDismissListener(StatisticsCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.arrowImage.setBackgroundResource(R.drawable.pull_down_arrow);
	}
}
