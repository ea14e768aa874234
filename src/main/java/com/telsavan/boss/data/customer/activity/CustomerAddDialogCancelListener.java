/*
 * Cancels the activity's photo dialog on click, the same dismissal the camera listener performs
 * before launching.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddDialogCancelListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddDialogCancelListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.photoDialog.cancel();
	}
}
