/*
 * Cancels the activity's deleteDialog on click; this is the same dialog the add listener closes
 * before opening the add screen.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerListPopupCancelListener implements View.OnClickListener
{
	private CustomerListActivity activity;

	CustomerListPopupCancelListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.deleteDialog.cancel();
	}
}
