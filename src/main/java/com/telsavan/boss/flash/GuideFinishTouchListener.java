/*
 * Ends the guide on the first touch of its last page: sets isflash true so later launches skip the
 * guide, opens Flash2Activity unless fromFlash is set, then finishes.
 */
package com.telsavan.boss.flash;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

final class GuideFinishTouchListener implements View.OnTouchListener {

	private GuidePageChangeListener pageListener;

	GuideFinishTouchListener(final GuidePageChangeListener guidePageChangeListener) {
		super();
		pageListener = guidePageChangeListener;
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent motionEvent) {
		GuideActivity g = pageListener.guide;
		AppUtils.putPrefBoolean(g, "user", "isflash", true);
		if (!g.fromFlash) {
			Intent intent = new Intent(g.getApplicationContext(),
					Flash2Activity.class);
			g.startActivity(intent);
		}
		g.finish();
		// Returning false leaves the touch event unconsumed.
		return false;
	}

}
