/*
 * Finishes GoodsEditActivity when its back control is clicked, closing the edit screen without
 * saving anything here.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;

/**
 * 菜品编辑返回监听
 *
 * @ClassName: GoodsEditBackClickListener
 */
final class GoodsEditBackClickListener implements View.OnClickListener {

    private GoodsEditActivity activity;

    GoodsEditBackClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
