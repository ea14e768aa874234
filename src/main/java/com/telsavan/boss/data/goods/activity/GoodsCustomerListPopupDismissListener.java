/*
 * On any dismissal of the popup it is attached to, sets the activity's arrow view back to the
 * down-arrow image, so the arrow shows the menu as closed.
 */
package com.telsavan.boss.data.goods.activity;

import android.widget.PopupWindow;

import com.telsavan.boss.R;

/**
 * 下拉菜单关闭监听
 *
 * @ClassName: GoodsCustomerListPopupDismissListener
 */
final class GoodsCustomerListPopupDismissListener implements PopupWindow.OnDismissListener {

    private GoodsCustomerListActivity activity;

    GoodsCustomerListPopupDismissListener(GoodsCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.arrowView.setBackgroundResource(R.drawable.customer_sort_down_arrow);
    }
}
