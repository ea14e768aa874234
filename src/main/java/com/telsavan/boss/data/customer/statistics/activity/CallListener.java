/*
 * Click handler that cancels the activity's loadMask and then opens the phone dialer with the
 * activity's mobile number as a tel: URI.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallListener implements View.OnClickListener {

	private CustomerPersionStatisticsActivity activity;
	
	CallListener(CustomerPersionStatisticsActivity context){
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadMask.cancel();
		Uri uri = Uri.parse("tel:" + activity.mobile);
		// ACTION_DIAL fills in the number and leaves the user to press call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}
}
