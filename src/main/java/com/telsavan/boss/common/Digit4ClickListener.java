/*
 * Keypad button handler that types the digit 4 into the lock dialog's focused box through inPut.
 */
package com.telsavan.boss.common;

import android.view.View;

final class Digit4ClickListener implements View.OnClickListener {
	private ScreenLockActivity activity;

	Digit4ClickListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.inPut(4);
	}

}
