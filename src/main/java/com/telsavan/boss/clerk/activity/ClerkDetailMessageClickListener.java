/*
 * Closes the detail action dialog and opens MessageActivity. The clerk's phone number goes in the
 * "mtel" extra, and the activity is started for a result with request code 0.
 */
package com.telsavan.boss.clerk.activity;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.message.MessageActivity;

final class ClerkDetailMessageClickListener implements View.OnClickListener {
	
	private ClerkDetailActivity activity;
	
	ClerkDetailMessageClickListener(ClerkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.actionDialog.cancel();
		Intent intent = new Intent(activity, MessageActivity.class);
		intent.putExtra("mtel", activity.phone);
		activity.startActivityForResult(intent, 0);
	}
}
