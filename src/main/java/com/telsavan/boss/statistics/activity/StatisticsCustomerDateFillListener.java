/*
 * Connects StatisticsDateListener to StatisticsCustomerActivity: after onDateSet writes the picked
 * day to the label's text and tag, reload calls the activity's requestData.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Sets a date on StatisticsCustomerActivity and reloads its figures. */
class StatisticsCustomerDateFillListener extends StatisticsDateListener {
	private final StatisticsCustomerActivity activity;

	StatisticsCustomerDateFillListener(StatisticsCustomerActivity activity, TextView dateView) {
		super(dateView);
		this.activity = activity;
	}

	@Override
	final void reload() {
		activity.requestData();
	}
}
