/*
 * Cancels the editor's photoDialog on click, closing the photo choice without taking or picking a
 * picture.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	DialogCancelListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.photoDialog.cancel();
	}

}
