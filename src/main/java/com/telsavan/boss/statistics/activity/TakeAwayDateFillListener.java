/*
 * Connects StatisticsDateListener to TakeAwayStatisticsActivity; unlike the other screens, reload
 * goes through reloadFromFirstPage, so a new day starts the takeaway results over from the first
 * page.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Sets a date on TakeAwayStatisticsActivity and reloads its figures. */
class TakeAwayDateFillListener extends StatisticsDateListener {
	private final TakeAwayStatisticsActivity activity;

	TakeAwayDateFillListener(TakeAwayStatisticsActivity activity, TextView dateView) {
		super(dateView);
		this.activity = activity;
	}

	@Override
	final void reload() {
		activity.reloadFromFirstPage();
	}
}
