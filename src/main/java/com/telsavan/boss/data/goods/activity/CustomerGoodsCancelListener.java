/*
 * Click handler that cancels the customer-goods activity's shared dialog when its button is
 * pressed, and does nothing else.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CustomerGoodsCancelListener implements OnClickListener {
	private CustomerGoodsListActivity activity;

	CustomerGoodsCancelListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.dialog.cancel();
	}
}
