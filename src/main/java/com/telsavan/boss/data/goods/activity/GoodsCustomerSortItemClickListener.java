/*
 * Applies a category chosen from the sort popup. It records the category id, moves the check mark
 * to the chosen entry and shows its name as the title. It then empties the list and reloads from
 * page 1 before closing the popup, giving the same fresh start as a pull-down refresh but filtered
 * by the new cateId.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.telsavan.boss.data.consume.unit.CustomerSort;

/**
 * 下拉菜单项点击监听
 *
 * @ClassName: GoodsCustomerSortItemClickListener
 */
final class GoodsCustomerSortItemClickListener implements
        AdapterView.OnItemClickListener {

    private GoodsCustomerListActivity activity;

    GoodsCustomerSortItemClickListener(GoodsCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes cateList directly, so the popup's adapter must show cateList in the
        // same order.
        CustomerSort sort = activity.cateList.get(position);
        // 重置分页号
        activity.pageNo = 1;

        // Set on the activity before loadData runs below.
        activity.cateId = sort.getCateid();

        // 选择分类
        for (int i = 0; i < activity.cateList.size(); i++) {
            // Every flag is cleared first, so after the next steps exactly one entry is checked.
            activity.cateList.get(i).setCheck(false);
        }
        activity.titleView.setText(sort.getSort());
        activity.cateList.get(position).setCheck(true);

        // 清空临时缓存
        activity.goodsList.clear();
        activity.customerAdapter.notifyDataSetChanged();
        // Mode.BOTH restores both pull directions for the new category's list.
        activity.listView.setMode(Mode.BOTH);

        // 重新加载列表
        activity.loadData();
        // 菜单关闭
        activity.popupWindow.dismiss();
    }

}
