/*
 * Connects the history list's pull gestures to GoodsHistoryActivity's paging state.
 */
package com.telsavan.boss.data.goods.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表刷新操作
 * 
 * @ClassName HistoryRefreshListener
 * @Description 列表刷新操作
 */
final class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	
	private GoodsHistoryActivity activity;

	
	HistoryRefreshListener(GoodsHistoryActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.page = 1;
		activity.goodsList.clear();
		// Clearing before the load makes the old rows disappear at once.
		activity.historyAdapter.notifyDataSetChanged();
		activity.refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		activity.loadHistory();
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Pull-up leaves page, the list and the mode untouched, so it requests whatever page
		// activity.page currently holds.
		activity.loadHistory();
	}
}
