/*
 * Connects StatisticsDateListener to StatisticsConsumeActivity: after onDateSet writes the picked
 * day to the label's text and tag, reload calls the activity's requestData.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Sets a date on StatisticsConsumeActivity and reloads its figures. */
class StatisticsConsumeDateFillListener extends StatisticsDateListener {
	private final StatisticsConsumeActivity activity;

	StatisticsConsumeDateFillListener(StatisticsConsumeActivity activity, TextView dateView) {
		super(dateView);
		this.activity = activity;
	}

	@Override
	final void reload() {
		activity.requestData();
	}
}
