package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	CloseClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Closes the editor without saving or asking for confirmation.
		activity.finish();
	}

}
