/*
 * Cancel button of the outsell confirmation: it dismisses the adapter's shared dialog and leaves
 * the list and the server untouched.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;

final class OutsellCancelListener implements View.OnClickListener {

	private OutsellClickListener handler;

	OutsellCancelListener(OutsellClickListener handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.adapter.dialog.cancel();
	}
}
