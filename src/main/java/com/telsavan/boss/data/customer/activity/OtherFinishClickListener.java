/*
 * Finishes CustomerOtherActivity on click without calling setResult, unlike
 * OtherSaveClickListener, which returns the text first.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class OtherFinishClickListener implements View.OnClickListener {

	private CustomerOtherActivity activity;

	OtherFinishClickListener(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
