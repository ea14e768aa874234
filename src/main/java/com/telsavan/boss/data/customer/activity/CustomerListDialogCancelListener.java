/*
 * Cancels the activity's actionDialog on click without sending any request.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerListDialogCancelListener implements View.OnClickListener
{
	private CustomerListActivity activity;

	CustomerListDialogCancelListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.actionDialog.cancel();
	}
}
