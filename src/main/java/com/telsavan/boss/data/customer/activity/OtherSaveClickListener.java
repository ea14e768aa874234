/*
 * Returns the other-text entry to the caller as the "other" extra with result code 40, then
 * finishes CustomerOtherActivity.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class OtherSaveClickListener implements View.OnClickListener {

	private CustomerOtherActivity activity;

	OtherSaveClickListener(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("other", activity.otherEdit.getText().toString());
		// Result code 40 matches the request code used by OtherClickListener.
		activity.setResult(40, intent);
		activity.finish();
	}

}
