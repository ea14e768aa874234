/*
 * Hides the style list with its out animation when the watched view loses focus, but only if the
 * list is currently shown; gaining focus changes nothing.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class PanelFocusListener implements View.OnFocusChangeListener {

	private CustomerEditorActivity activity;

	PanelFocusListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (activity.styleList.isShown()) {
				activity.styleList.setVisibility(View.GONE);
				activity.styleList.startAnimation(activity.outAnimation);
			}

		}
	}

}
