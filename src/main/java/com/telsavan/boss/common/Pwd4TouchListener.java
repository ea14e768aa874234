/*
 * Lets pwd4_et react to touches without bringing up the soft keyboard, by holding its input type
 * at TYPE_NULL while it handles the event.
 */
package com.telsavan.boss.common;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class Pwd4TouchListener implements View.OnTouchListener {
	private ScreenLockActivity activity;

	Pwd4TouchListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int inType = activity.pwd4_et.getInputType();
		activity.pwd4_et.setInputType(InputType.TYPE_NULL);
		activity.pwd4_et.onTouchEvent(event);
		// Restoring the saved type right after the touch is handled keeps the field able to accept
		// text.
		activity.pwd4_et.setInputType(inType);
		// Returning true consumes the event, so the default handling does not repeat the touch.
		return true;
	}

}
