/*
 * Connects StatisticsDateListener to HairstyleStatisticsActivity: once onDateSet has written a
 * picked day to the label, reload asks the activity for fresh figures through requestStatistics.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Sets a date on HairstyleStatisticsActivity and reloads its figures. */
class DateFillListener extends StatisticsDateListener {
	private final HairstyleStatisticsActivity activity;

	DateFillListener(HairstyleStatisticsActivity activity, TextView dateView) {
		super(dateView);
		this.activity = activity;
	}

	@Override
	final void reload() {
		activity.requestStatistics();
	}
}
