/*
 * Cancels the activity's confirm dialog when its cancel button is clicked. Dialog.cancel()
 * dismisses it and also runs any OnCancelListener set on it.
 */
package com.telsavan.boss.data.goods.activity;

import android.view.View;

/**
 * 提示消息监听
 *
 * @ClassName: GoodsEditUploadCancelClickListener
 */
final class GoodsEditUploadCancelClickListener implements View.OnClickListener {

    private GoodsEditActivity activity;

    GoodsEditUploadCancelClickListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.cancel();
    }

}
