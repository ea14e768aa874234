package com.telsavan.boss.clerk.adapter;

import android.view.MotionEvent;
import android.view.View;

final class SwipeTouchListener implements View.OnTouchListener {

	// On release, snap the row either closed or fully open to show the actions
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_UP:
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			int scrollX = viewHolder.scrollView.getScrollX();
			int actionsWidth = viewHolder.actionsLayout.getWidth();
			// Opens once scrolled at least half the action width. For example, with actions 200 px
			// wide, 99 snaps closed and 100 snaps open.
			if (scrollX < actionsWidth / 2) {
				viewHolder.scrollView.smoothScrollTo(0, 0);
			} else {
				viewHolder.scrollView.smoothScrollTo(actionsWidth, 0);
			}
			// Only ACTION_UP is consumed; other actions return false so default handling still
			// runs.
			return true;
		}
		return false;
	}
}
