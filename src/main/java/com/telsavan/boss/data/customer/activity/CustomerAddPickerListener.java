/*
 * Calls the activity's submitCustomer when the view is clicked, so submission starts on the UI
 * thread.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddPickerListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddPickerListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.submitCustomer();
	}
}
