/*
 * Click handler that only cancels the activity's loadMask, closing it without starting a phone
 * call.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.view.View;

final class CallCancelListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	
	CallCancelListener(CustomerPersionStatisticsActivity context){
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadMask.cancel();
	}
}
