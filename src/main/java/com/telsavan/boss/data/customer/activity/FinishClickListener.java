/*
 * Click listener that finishes the customer detail screen it was created with.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	private CustomerDetailActivity activity;

	FinishClickListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
