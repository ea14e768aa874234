/*
 * Only a constructor; reload is final in the parent, so each pick here also ends in
 * StatisticsCustomerActivity's requestData.
 */
package com.telsavan.boss.statistics.activity;

import android.widget.TextView;

/** Changes a date already set on StatisticsCustomerActivity, as StatisticsCustomerDateFillListener does. */
final class StatisticsCustomerDateUpdateListener extends StatisticsCustomerDateFillListener {
	StatisticsCustomerDateUpdateListener(StatisticsCustomerActivity activity, TextView dateView) {
		super(activity, dateView);
	}
}
