/*
 * Redraws its ProgressWheel for every message received, on the looper it was built on.
 */
package com.telsavan.boss.wight;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler {
	private ProgressWheel wheel;

	WheelHandler(ProgressWheel wheel) {
		this.wheel = wheel;
	}

	public final void handleMessage(Message msg) {
		wheel.invalidate();
	}
}
