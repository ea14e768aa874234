/*
 * Runs messages for ConsumerListActivity on its thread: what 0 reloads the customer list, and what
 * 1 opens a popup centred over the activity's sortLabel that shows the image URL stored under the
 * "img" key. Any other what is ignored.
 */
package com.telsavan.boss.data.consume.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.telsavan.boss.common.AppUtils;

final class ConsumerListHandler extends Handler {
    private ConsumerListActivity activity;

    ConsumerListHandler(ConsumerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.loadCustomers();
                break;
            case 1:
                String imgUrl = message.getData().getString("img");

                // 显示原图
                PopupWindow photoPopup = AppUtils.showPhotoPopup(activity.context, imgUrl);
                photoPopup.showAtLocation(activity.sortLabel, Gravity.CENTER, 0, 0);
                break;

            default:
                break;
        }
        super.handleMessage(message);
    }
}
