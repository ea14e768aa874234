/*
 * Click handler for the product-management back button that finishes GoodsMainActivity.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class GoodsMainBackClickListener implements OnClickListener {
	private GoodsMainActivity activity;

	GoodsMainBackClickListener(GoodsMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
