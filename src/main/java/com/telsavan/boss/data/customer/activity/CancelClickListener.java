/*
 * Cancels the editor's cancelDialog on click, which also fires that dialog's cancel listener if
 * one is set.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	CancelClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.cancelDialog.cancel();
	}

}
