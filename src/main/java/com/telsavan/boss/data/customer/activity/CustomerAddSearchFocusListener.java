/*
 * Hides the style list when the watched view loses focus. The slide-out animation plays only if
 * the list was on screen beforehand.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddSearchFocusListener implements View.OnFocusChangeListener
{
	private CustomerAddActivity activity;

	CustomerAddSearchFocusListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		if (!hasFocus)
		{
			// Read before hiding, because isShown is false once visibility is GONE.
			boolean shown = activity.styleList.isShown();
			activity.styleList.setVisibility(View.GONE);

			if (shown)
			{
				activity.styleList.startAnimation(activity.slideOutAnimation);
			}
		}
	}
}
