/*
 * Pull-to-refresh callbacks for the product list. Pulling down calls refresh, which restarts at
 * page 1, and pulling up calls loadPage to fetch the page held in the activity's page field.
 */
package com.telsavan.boss.data.goods.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class GoodsListRefreshListener implements OnRefreshListener2 {
	private GoodsListActivity activity;

	GoodsListRefreshListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.refresh();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadPage();
	}
}
