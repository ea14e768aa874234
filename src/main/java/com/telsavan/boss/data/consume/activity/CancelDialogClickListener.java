/*
 * Cancels the activity's callDialog on tap, reading the field at click time rather than holding
 * the dialog itself.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

	private ConsumeManageActivity activity;

	CancelDialogClickListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.callDialog.cancel();
	}
}
