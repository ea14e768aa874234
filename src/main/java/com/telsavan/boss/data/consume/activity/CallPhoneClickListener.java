/*
 * Handles the confirm tap of the activity's call dialog by closing callDialog and then opening the
 * phone dialer with the activity's current mobile number.
 */
package com.telsavan.boss.data.consume.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CallPhoneClickListener implements View.OnClickListener {
	private ConsumeManageActivity activity;

	CallPhoneClickListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.callDialog.cancel();
		Uri uri = Uri.parse("tel:" + activity.mobile);
		// ACTION_DIAL only fills in the number in the dialer; the user still has to press call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}
	
}
