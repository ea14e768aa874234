/*
 * Click handler that cancels the activity's dialog and then starts a compose-message intent
 * addressed to the activity's mobile number.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SmsListener implements View.OnClickListener {

	private CustomerPersionStatisticsActivity activity;
	
	SmsListener(CustomerPersionStatisticsActivity context){
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
		Uri uri = Uri.parse("smsto:" + activity.mobile);
		// ACTION_SENDTO with a smsto: URI lets the system pick a messaging app with that recipient
		// filled in.
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(intent);		
	}
}
