/*
 * Pull-to-refresh callbacks for the log list. Pull-down sets page to 1, empties the list and
 * notifies the adapter, turns pull-up back on, then reloads; pull-up just calls loadLogs for the
 * current page.
 */
package com.telsavan.boss.data.goods.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class GoodsLogsRefreshListener implements OnRefreshListener2 {
	private GoodsLogsListActivity activity;

	GoodsLogsRefreshListener(GoodsLogsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.logs.clear();
		activity.adapter.notifyDataSetChanged();
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.loadLogs();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadLogs();
	}
}
