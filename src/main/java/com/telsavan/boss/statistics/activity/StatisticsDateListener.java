/*
 * Shared date-pick handling for the statistics screens; onDateSet is final, so every subclass
 * updates the label before its reload runs and the label already holds the new day then.
 */
package com.telsavan.boss.statistics.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * A date picked for a statistics screen: the label shows it as "y/m/d", its tag keeps "y-m-d" for
 * the request (months 1-based, no zero padding), and the screen reloads its figures.
 */
abstract class StatisticsDateListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateView;

	StatisticsDateListener(TextView dateView) {
		this.dateView = dateView;
	}

	abstract void reload();

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month counts from 0: month 0 with day 7 gives text ending in /1/7 and a tag
		// ending in -1-7.
		dateView.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
		dateView.setTag(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
		reload();
	}
}
