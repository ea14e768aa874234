/*
 * Shows the style list with its in animation on click and requests focus for it.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class PanelShowListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	PanelShowListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.styleList.setVisibility(View.VISIBLE);
		// Visibility is set first because a view that is not visible cannot take focus.
		activity.styleList.requestFocus();
		activity.styleList.startAnimation(activity.inAnimation);
	}

}
