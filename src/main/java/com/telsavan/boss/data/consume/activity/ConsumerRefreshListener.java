/*
 * Pull-to-refresh gestures for the customer list. Pulling down restarts from page 1 with an empty
 * list and re-enables pull-up. Pulling up requests the next page, whose number showCustomers
 * already advanced after the previous success.
 */
package com.telsavan.boss.data.consume.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class ConsumerRefreshListener implements OnRefreshListener2 {
	private ConsumerListActivity activity;

	ConsumerRefreshListener(ConsumerListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.customers.clear();
		activity.customerAdapter.notifyDataSetChanged();
		activity.listView.setMode(Mode.BOTH);
		activity.loadCustomers();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadCustomers();	
	}

}
