/*
 * Flips the sort adapter between edit mode and normal mode on each click. In edit mode,
 * SortItemClickListener opens the editing dialog instead of filtering.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class SortPopupToggleListener implements View.OnClickListener {

	private CustomerListActivity activity;

	SortPopupToggleListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.sortAdapter.getEditMode()) {
			activity.sortAdapter.setEditMode(false);
		} else {
			activity.sortAdapter.setEditMode(true);
		}
	}

}
