/*
 * Closes CustomerJobListActivity without setting a result, so no job is returned to the caller.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class JobListCancelListener implements View.OnClickListener
{
	private CustomerJobListActivity activity;

	JobListCancelListener(CustomerJobListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
