package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Replacement for the library's row scroller (no registry serves it): a horizontal scroll view
 * whose row slides by the given distances to show its side buttons; back() returns it to the row.
 */
public class MyScrollView2 extends HorizontalScrollView {
	private int left;
	private int right;

	public MyScrollView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	public void setDistance(int left, int right) {
		this.left = left;
		this.right = right;
		back();
	}

	public void back() {
		scrollTo(left, 0);
	}
}
