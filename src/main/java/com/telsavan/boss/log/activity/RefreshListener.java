/*
 * Pull-to-refresh callbacks for the log list that drive paging through the activity's shared
 * fields. A pull-down restarts from page 1 with an emptied list and pull-up re-enabled. A pull-up
 * simply requests the current page value, which onLogsLoaded has already advanced.
 */
package com.telsavan.boss.log.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class RefreshListener implements OnRefreshListener2 {

	
	private LogManageActivty activity;

	RefreshListener(LogManageActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase base) {
		activity.page = 1;
		activity.logs.clear();
		// Notifying right after clear keeps the list view consistent with the shared list while
		// the new request is in flight.
		activity.adapter.notifyDataSetChanged();
		// Restores pull-up in case the previous load reached the last page and switched to
		// PULL_FROM_START.
		activity.listView.setMode(Mode.BOTH);
		activity.loadLogs();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase base) {
		activity.loadLogs();
	}

}
