/*
 * Lets pwd1_et take touches without opening the soft keyboard by setting its input type to
 * TYPE_NULL while the field handles the event.
 */
package com.telsavan.boss.common;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class Pwd1TouchListener implements View.OnTouchListener {
	private ScreenLockActivity activity;

	Pwd1TouchListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int inType = activity.pwd1_et.getInputType();
		// With TYPE_NULL set, the field's touch handling does not bring up the keyboard.
		activity.pwd1_et.setInputType(InputType.TYPE_NULL);
		activity.pwd1_et.onTouchEvent(event);
		activity.pwd1_et.setInputType(inType);
		// Returning true consumes the event, so the default touch handling does not run a second
		// time with the restored type.
		return true;
	}
}
