/*
 * Drives paging for the pull-to-refresh customer list. Pulling down restarts from page 1: the page
 * counter is reset, the stored customers are cleared and the adapter is told, both pull directions
 * are re-enabled, and the list is requested again. Pulling up requests the list with whatever page
 * number is current.
 */
package com.telsavan.boss.data.customer.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class CustomerListRefreshListener implements OnRefreshListener2<ListView>
{
	private CustomerListActivity activity;

	CustomerListRefreshListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		CustomerListActivity.resetPageNo(activity, 1);
		activity.customers.clear();
		// The adapter is notified right after clearing, so the view stops showing rows that no
		// longer exist.
		activity.customerAdapter.notifyDataSetChanged();
		activity.customerListView.setMode(Mode.BOTH);
		activity.requestCustomerList();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		activity.requestCustomerList();
	}
}
