package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	SubmitClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Same action as ConfirmClickListener; both open the photo dialog.
		CustomerEditorActivity.showPhotoDialog(activity);
	}

}
