package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/** Replacement for the pull-to-refresh list whose rows hold swipe menus (see PullToRefreshBase). */
public class PullToRefreshMenuListView extends PullToRefreshListView {

	public PullToRefreshMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
