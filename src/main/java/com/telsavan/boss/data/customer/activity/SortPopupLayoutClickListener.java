package com.telsavan.boss.data.customer.activity;

import android.view.View;

/** A tap on the category popup's shaded area closes the popup. */
final class SortPopupLayoutClickListener implements View.OnClickListener {
	private CustomerListActivity activity;

	SortPopupLayoutClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.categoryPopup.dismiss();
	}
}
