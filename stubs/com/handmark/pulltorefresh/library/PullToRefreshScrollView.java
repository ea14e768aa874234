package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Replacement for the pull-to-refresh library's scroll view (see PullToRefreshBase). Children
 * declared inside it in a layout go into the inner ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		ScrollView scroll = getRefreshableView();
		if (scroll == null || child == scroll) {
			super.addView(child, index, params);
		} else {
			scroll.addView(child, params);
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scroll = getRefreshableView();
		View child = scroll.getChildAt(0);
		return child == null || scroll.getScrollY() >= child.getHeight() - scroll.getHeight();
	}
}
