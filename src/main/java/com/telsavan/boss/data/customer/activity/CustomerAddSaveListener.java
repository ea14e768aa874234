/*
 * A click only calls the activity's showPhotoDialog; no data is sent from here.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddSaveListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddSaveListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.showPhotoDialog();
	}
}
