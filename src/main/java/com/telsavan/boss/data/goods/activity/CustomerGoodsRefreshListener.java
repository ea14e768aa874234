/*
 * Pull-to-refresh callbacks for the customer-goods list. Pulling down goes through the activity's
 * static reload helper, while pulling up calls loadData on the activity directly to fetch more
 * rows.
 */
package com.telsavan.boss.data.goods.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CustomerGoodsRefreshListener implements OnRefreshListener2 {
	private CustomerGoodsListActivity activity;

	CustomerGoodsRefreshListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		CustomerGoodsListActivity.reload(activity);
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadData();
	}
}
