/*
 * Click handler that cancels the activity's dialog and fires an ACTION_SENDTO intent with an
 * smsto: URI built from the activity's mobile field, so an SMS app opens addressed to that number.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

final class CustomerGoodsSmsListener implements OnClickListener {
	private CustomerGoodsListActivity activity;

	CustomerGoodsSmsListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.dialog.cancel();
		Uri uri = Uri.parse("smsto:" + activity.mobile);
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(it);
	}
}
