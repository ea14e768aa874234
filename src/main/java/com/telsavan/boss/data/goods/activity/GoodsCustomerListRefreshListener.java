/*
 * Drives paging for the goods customer list. A pull down starts over at page 1 with an emptied
 * list and both pull directions enabled. A pull up calls loadData again without touching pageNo,
 * so the paging state stays with the activity.
 */
package com.telsavan.boss.data.goods.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * 下拉刷新、上拉加载监听
 *
 * @ClassName: GoodsCustomerListRefreshListener
 */
final class GoodsCustomerListRefreshListener implements
        OnRefreshListener2<ListView> {

    private GoodsCustomerListActivity activity;

    GoodsCustomerListRefreshListener(GoodsCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 重置分页号
        activity.pageNo = 1;

        // 清空会员列表
        activity.goodsList.clear();
        // The ListView must hear about the cleared list before new rows arrive, or it can fail
        // when the adapter's contents change without notice.
        activity.customerAdapter.notifyDataSetChanged();
        // Resets to Mode.BOTH so pull down and pull up both work for the fresh list, whatever mode
        // was set before.
        activity.listView.setMode(Mode.BOTH);

        // 下拉刷新
        activity.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 上拉加载
        activity.loadData();
    }
}
