/*
 * Opens the style list on click: the list is made visible, given focus, and then slid in with the
 * activity's slide-in animation.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class CustomerAddAvatarClickListener implements View.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddAvatarClickListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.styleList.setVisibility(View.VISIBLE);
		activity.styleList.requestFocus();
		activity.styleList.startAnimation(activity.slideInAnimation);
	}
}
