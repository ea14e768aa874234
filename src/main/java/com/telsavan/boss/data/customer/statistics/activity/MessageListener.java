/*
 * Click handler that cancels the activity's dialog and opens MessageActivity, passing the
 * activity's mobile number as the "mtel" extra.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.message.MessageActivity;

final class MessageListener implements View.OnClickListener {

	private CustomerPersionStatisticsActivity activity;
	
	MessageListener(CustomerPersionStatisticsActivity context){
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
		Intent intent = new Intent(activity, MessageActivity.class);
		intent.putExtra("mtel", activity.mobile);
		// Request code 0 sends any result back to the activity's onActivityResult.
		activity.startActivityForResult(intent, 0);			
	}
}
