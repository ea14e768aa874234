package com.telsavan.boss.data.customer.adapter;

import android.view.View;

/**
 * Closes the shared confirm dialog without sending any request.
 */
final class CancelDeleteClickListener implements View.OnClickListener {
	private DeleteClickListener owner;
	
	CancelDeleteClickListener(DeleteClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.adapter.dialog.cancel();
	}
}
