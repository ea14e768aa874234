/*
 * Passes a click straight to the editor's submitCustomer method and adds no checks or state of its
 * own.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class EditorConfirmListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	EditorConfirmListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submitCustomer();
	}

}
