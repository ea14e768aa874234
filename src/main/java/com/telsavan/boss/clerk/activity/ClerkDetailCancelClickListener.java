/*
 * Click handler that only cancels the detail screen's action dialog and does nothing else.
 */
package com.telsavan.boss.clerk.activity;

import android.view.View;

final class ClerkDetailCancelClickListener implements View.OnClickListener {
	
	private ClerkDetailActivity activity;
	
	ClerkDetailCancelClickListener(ClerkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.actionDialog.cancel();
	}
}
