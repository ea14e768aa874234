/*
 * Cancels the activity's alertDialog, not callDialog, on tap; the dialog is read through the
 * activity at click time.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
	private ConsumeManageActivity activity;

	DismissDialogClickListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.alertDialog.cancel();
	}
}
