/*
 * Closes CustomerHobbyActivity without setting a result, so no hobby text is returned to the
 * caller.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class HobbyCancelListener implements View.OnClickListener
{
	private CustomerHobbyActivity activity;

	HobbyCancelListener(CustomerHobbyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.finish();
	}
}
