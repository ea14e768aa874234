/*
 * Popup dismiss callback that sets the product list's filter arrow back to the down icon,
 * whichever way the category popup was closed.
 */
package com.telsavan.boss.data.goods.activity;

import android.widget.PopupWindow.OnDismissListener;

import com.telsavan.boss.R;

final class GoodsListDismissListener implements OnDismissListener{
	private GoodsListActivity activity;
	GoodsListDismissListener(GoodsListActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onDismiss() {
		activity.filterArrow
		.setBackgroundResource(R.drawable.down);
	}
}
