package com.telsavan.boss.data.customer.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchListener implements View.OnTouchListener {
	
	ItemTouchListener(CustomerListAdapter adapter) {
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// on release, snap the row fully open or closed depending on how far it was swiped
			CustomerViewHolder viewHolder = (CustomerViewHolder) v.getTag();
			int scrollX = viewHolder.scrollView.getScrollX();
			int actionW = viewHolder.actionLayout.getWidth();
			// Example: with an action width of 200, a scroll of 99 closes the row and a scroll of
			// 100 opens it fully.
			if (scrollX < actionW / 2) {
				viewHolder.scrollView.smoothScrollTo(0, 0);
			} else {
				viewHolder.scrollView.smoothScrollTo(actionW, 0);
			}
			
			// ACTION_UP is consumed here. Other actions return false so normal touch handling
			// continues.
			return true;
		}
		return false;
	}

}
