/*
 * Gives pwd3_et its normal touch behaviour without opening the soft keyboard, by using TYPE_NULL
 * as the input type only while the field processes the event.
 */
package com.telsavan.boss.common;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

final class Pwd3TouchListener implements View.OnTouchListener {
	private ScreenLockActivity activity;

	Pwd3TouchListener(ScreenLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int inType = activity.pwd3_et.getInputType();
		// Under TYPE_NULL the field's touch handling does not show the keyboard; the saved type is
		// put back two lines later.
		activity.pwd3_et.setInputType(InputType.TYPE_NULL);
		activity.pwd3_et.onTouchEvent(event);
		activity.pwd3_et.setInputType(inType);
		// Returning true consumes the event, so the default handling does not run again with the
		// restored type.
		return true;
	}

}
