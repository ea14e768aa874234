/*
 * Click handler that closes the statistics pager activity with finish, so the previous screen in
 * the back stack shows again.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.view.View;

final class PagerFinishListener implements View.OnClickListener {

	private CustomerStatisticsPagerActivity activity;
	
	PagerFinishListener(CustomerStatisticsPagerActivity context){
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
