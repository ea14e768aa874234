/*
 * Cancel button of the handle confirmation: it dismisses the adapter's shared dialog and leaves
 * the list and the server untouched.
 */
package com.telsavan.boss.data.goods.adapter;

import android.view.View;

final class HandleCancelListener implements View.OnClickListener {

	private HandleClickListener handler;

	HandleCancelListener(HandleClickListener handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.adapter.dialog.cancel();
	}
}
