/*
 * Lets pwd2_et handle touches without showing the soft keyboard, by switching its input type to
 * TYPE_NULL for the duration of its own handling.
 */
package com.telsavan.boss.common;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class Pwd2TouchListener implements View.OnTouchListener {
	private ScreenLockActivity activity;

	Pwd2TouchListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int inType = activity.pwd2_et.getInputType();
		activity.pwd2_et.setInputType(InputType.TYPE_NULL);
		// The original input type is saved before this call and restored right after it, so the
		// field still accepts text.
		activity.pwd2_et.onTouchEvent(event);
		activity.pwd2_et.setInputType(inType);
		// Returning true consumes the event, so the default handling does not repeat the touch
		// with the restored input type.
		return true;
	}

}
