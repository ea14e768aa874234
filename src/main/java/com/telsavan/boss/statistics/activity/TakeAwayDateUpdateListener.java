/*
 * Only a constructor; the inherited final reload means each pick here also ends in
 * reloadFromFirstPage.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Changes a date already set on TakeAwayStatisticsActivity, as TakeAwayDateFillListener does. */
final class TakeAwayDateUpdateListener extends TakeAwayDateFillListener {
	TakeAwayDateUpdateListener(TakeAwayStatisticsActivity activity, TextView dateView) {
		super(activity, dateView);
	}
}
