/*
 * Pull-to-refresh gestures for the consume list. Pulling down resets to page 1, empties the list,
 * re-enables both directions and reloads; pulling up just calls loadConsumes for the page
 * currently stored on the activity.
 */
package com.telsavan.boss.data.consume.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class ListRefreshListener implements OnRefreshListener2 {
	private ConsumeListActivity activity;

	ListRefreshListener(ConsumeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.consumes.clear();
		activity.adapter.notifyDataSetChanged();
		activity.refreshLayout.setMode(Mode.BOTH);
		activity.loadConsumes();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadConsumes();
	}

}
