/*
 * Calls the activity's handData after each text change in the field this watcher is attached to;
 * the other two callbacks are empty.
 */
package com.telsavan.boss.common;

import android.text.Editable;
import android.text.TextWatcher;

final class Pwd2TextWatcher implements TextWatcher{

	private ScreenLockActivity activity;

	Pwd2TextWatcher(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {

		// The Editable is already updated here, and handData is called with no argument, so s is
		// not passed on.
		activity.handData();


	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

}
