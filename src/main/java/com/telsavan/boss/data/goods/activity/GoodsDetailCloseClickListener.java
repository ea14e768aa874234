/*
 * Closes the goods detail screen by finishing GoodsDetailActivity when the view it is attached to
 * is clicked.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;

/**
 * 菜品详细信息取消监听
 *
 * @ClassName: GoodsDetailCloseClickListener
 */
final class GoodsDetailCloseClickListener implements View.OnClickListener {

    private GoodsDetailActivity activity;

    GoodsDetailCloseClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
