/*
 * Keypad delete-button handler for the lock dialog; each click calls the activity's delPut to
 * clear a box.
 */
package com.telsavan.boss.common;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
	private ScreenLockActivity activity;

	DeleteClickListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// delPut clears the focused box when it holds a digit, or else steps focus back and clears
		// the previous box.
		activity.delPut();

	}

}
