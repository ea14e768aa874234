/*
 * Click handler that cancels the activity's dialog and opens MessageActivity with the customer's
 * number as the "mtel" extra. Request code 0 sends any result back to the activity's
 * onActivityResult.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.telsavan.boss.message.MessageActivity;

final class CustomerGoodsMessageListener implements OnClickListener {
	private CustomerGoodsListActivity activity;

	CustomerGoodsMessageListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.dialog.cancel();
		Intent intent = new Intent(activity, MessageActivity.class);
		intent.putExtra("mtel", activity.mobile);
		activity.startActivityForResult(intent, 0);
	}
}
