package com.telsavan.boss.statistics.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Connects both pull-to-refresh gestures to the activity. A pull-down restarts the list from its
 * first page, while a pull-up calls requestData directly and skips that reset.
 */
final class TakeAwayRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private TakeAwayStatisticsActivity activity;

	TakeAwayRefreshListener(TakeAwayStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadFromFirstPage();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.requestData();
	}
}
