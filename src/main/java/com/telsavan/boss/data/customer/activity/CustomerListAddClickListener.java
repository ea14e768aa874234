/*
 * Cancels the activity's deleteDialog, then opens CustomerAddActivity from the list's context, so
 * the dialog is not left behind the new screen.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class CustomerListAddClickListener implements View.OnClickListener
{
	private CustomerListActivity activity;

	CustomerListAddClickListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.deleteDialog.cancel();
		Intent intent = new Intent(activity.context, CustomerAddActivity.class);
		activity.startActivity(intent);
	}
}
