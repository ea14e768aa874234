/*
 * When the sort popup closes, turns off the sort adapter's edit mode and sets the arrow icon back
 * to its down state, so the popup reopens in normal selection mode.
 */
package com.telsavan.boss.data.customer.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

final class SortPopupDismissListener implements PopupWindow.OnDismissListener {

	private CustomerListActivity activity;

	SortPopupDismissListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismiss() {
		activity.sortAdapter.setEditMode(false);
		activity.arrowIcon.setBackgroundResource(R.drawable.arrow_down_icon);
	}
}
