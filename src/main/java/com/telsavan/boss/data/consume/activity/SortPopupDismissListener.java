/*
 * Resets the sort bar arrow to point down whenever the category popup closes, including closes
 * from an outside touch or from a category pick calling dismiss.
 */
package com.telsavan.boss.data.consume.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.telsavan.boss.R;

final class SortPopupDismissListener implements OnDismissListener {
	private ConsumerListActivity activity;

 	SortPopupDismissListener(ConsumerListActivity activity) {
 		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.arrowImage.setBackgroundResource(R.drawable.arrow_down);
	}

}
