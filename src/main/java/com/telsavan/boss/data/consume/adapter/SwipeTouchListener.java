/*
 * When the finger lifts, snaps a consume row's horizontal scroll to fully closed or fully open at
 * the action area's width, using the holder stored in the row's tag.
 */
package com.telsavan.boss.data.consume.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class SwipeTouchListener implements OnTouchListener {
	SwipeTouchListener(ConsumeAdapter consumeAdapter) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			ConsumeViewHolder viewHolder = (ConsumeViewHolder) v.getTag();
			int scrollX = viewHolder.scrollView.getScrollX();
			int width = viewHolder.actionLayout.getWidth();
			// Snap the row fully closed or fully open
			if (scrollX < width / 2) {
				// Example: with a 200 px action area, releasing at 99 closes the row, and
				// releasing at 100 or more opens it.
				viewHolder.scrollView.smoothScrollTo(0, 0);
			} else {
				viewHolder.scrollView.smoothScrollTo(width, 0);
			}
			// Returning true consumes the up event; other actions return false and are left to
			// normal handling.
			return true;
		}
		return false;
	}
}
