/*
 * Closes the action dialog and passes the clerk's phone number to the platform SMS composer. It
 * does this with an ACTION_SENDTO intent and a smsto: URI.
 */
package com.telsavan.boss.clerk.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ClerkDetailSmsClickListener implements View.OnClickListener {
	
	private ClerkDetailActivity activity;
	
	ClerkDetailSmsClickListener(ClerkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.actionDialog.cancel();
		Uri uri = Uri.parse("smsto:" + activity.phone);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(intent);
	}
}
