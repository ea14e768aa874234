/*
 * Click handler that only cancels the PriceListActivity's shared dialog and has no other effect.
 */
package com.telsavan.boss.data.price.activity;

import android.view.View;

final class PriceDialogCancelListener implements View.OnClickListener {
	private PriceListActivity activity;
	
	PriceDialogCancelListener(final PriceListActivity activity) {
		super();
		this.activity = activity;		
	}

	@Override
	public final void onClick(final View view) {
		activity.dialog.cancel();
	}
}
