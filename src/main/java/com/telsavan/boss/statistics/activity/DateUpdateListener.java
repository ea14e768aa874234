/*
 * Only a constructor; the inherited final reload means each pick here still ends in
 * requestStatistics.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Changes a date already set on HairstyleStatisticsActivity, as DateFillListener does. */
final class DateUpdateListener extends DateFillListener {
	DateUpdateListener(HairstyleStatisticsActivity activity, TextView dateView) {
		super(activity, dateView);
	}
}
