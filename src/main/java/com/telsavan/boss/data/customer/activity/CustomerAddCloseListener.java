/*
 * Closes CustomerAddActivity when the view is clicked, without setting a result.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddCloseListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddCloseListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
