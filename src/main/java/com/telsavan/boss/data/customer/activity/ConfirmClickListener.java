/*
 * Hands its click to the static showPhotoDialog helper on CustomerEditorActivity, passing the
 * activity it was built with.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	ConfirmClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Opens the photo dialog, as SubmitClickListener does.
		CustomerEditorActivity.showPhotoDialog(activity);
	}

}
