/*
 * Click handler that only cancels the activity's dialog, closing it without sending a message.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.view.View;

final class SmsCancelListener implements View.OnClickListener {
	
	private CustomerPersionStatisticsActivity activity;
	
	SmsCancelListener(CustomerPersionStatisticsActivity context){
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();	
	}
}
