/*
 * Cancels the activity's dialog field on click; this is a different dialog from photoDialog.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddPopupCancelListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddPopupCancelListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.dialog.cancel();
	}
}
