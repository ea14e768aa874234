/*
 * Cancels the activity's picker dialog when its cancel view is clicked. Dialog.cancel() dismisses
 * it and also runs any cancel listener set on it.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;

/**
 * 加载图片弹出菜单取消选择监听
 *
 * @ClassName: GoodsEditCancelClickListener
 */
final class GoodsEditCancelClickListener implements View.OnClickListener {

    private GoodsEditActivity activity;

    GoodsEditCancelClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerDialog.cancel();
    }

}
