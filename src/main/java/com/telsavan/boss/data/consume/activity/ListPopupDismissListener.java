/*
 * Restores the down arrow on the consume list's filter bar whenever the filter popup closes,
 * including when it closes from a touch outside it.
 */
package com.telsavan.boss.data.consume.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.telsavan.boss.R;

final class ListPopupDismissListener implements OnDismissListener {
	private ConsumeListActivity activity;

	ListPopupDismissListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.filterArrow.setBackgroundResource(R.drawable.arrow_down);
	}

}
