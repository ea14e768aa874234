/*
 * Closes actionDialog first, then calls requestDeleteCategory, so the dialog is gone before the
 * request starts.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerListDialogConfirmListener implements View.OnClickListener
{
	private CustomerListActivity activity;

	CustomerListDialogConfirmListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.actionDialog.cancel();
		activity.requestDeleteCategory();
	}
}
