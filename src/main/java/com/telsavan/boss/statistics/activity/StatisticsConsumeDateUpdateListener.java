/*
 * Only a constructor; reload is final in the parent, so each pick here also ends in
 * StatisticsConsumeActivity's requestData.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Changes a date already set on StatisticsConsumeActivity, as StatisticsConsumeDateFillListener does. */
final class StatisticsConsumeDateUpdateListener extends StatisticsConsumeDateFillListener {
	StatisticsConsumeDateUpdateListener(StatisticsConsumeActivity activity, TextView dateView) {
		super(activity, dateView);
	}
}
