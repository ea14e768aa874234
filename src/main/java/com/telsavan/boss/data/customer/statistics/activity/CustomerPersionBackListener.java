/*
 * Back-button handler for the personal consumption statistics screen; a click finishes that
 * activity and returns to the screen that launched it.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.view.View;

final class CustomerPersionBackListener implements View.OnClickListener {

	private CustomerPersionStatisticsActivity activity;
	
	CustomerPersionBackListener(CustomerPersionStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
	
}
