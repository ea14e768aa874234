/*
 * Hides the clerk filter view when the watched view loses focus, and plays the slide-out animation
 * only if the view was visible. shown is captured before GONE makes isShown false.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerListSearchFocusListener implements View.OnFocusChangeListener
{
	private CustomerListActivity activity;

	CustomerListSearchFocusListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (!hasFocus)
		{
			boolean shown = activity.clerkFilterView.isShown();
			activity.clerkFilterView.setVisibility(View.GONE);

			if (shown)
			{
				activity.clerkFilterView.startAnimation(activity.slideOutAnimation);
			}
		}
	}
}
