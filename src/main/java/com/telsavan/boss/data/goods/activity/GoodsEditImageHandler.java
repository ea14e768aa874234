/*
 * Receives the image upload result on the thread whose Looper it was created with, and updates the
 * edit screen. A what of 1 shows the file at activity.picPath in place of the placeholder layout;
 * a what of 0 reports failure. Both cases hide the loading mask and close the picker dialog if it
 * is open, and any other what value is ignored.
 */
package com.telsavan.boss.data.goods.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

/**
 * 图片上传结果handler
 *
 * @ClassName: GoodsEditImageHandler
 */
final class GoodsEditImageHandler extends Handler {

    private GoodsEditActivity activity;

    GoodsEditImageHandler(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.hideLoadMask();

                // The null and isShowing checks let this run even if the dialog was never created
                // or is already closed.
                if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
                    activity.pickerDialog.dismiss();
                }

                // 显示图片
                activity.imageLayout.setVisibility(View.GONE);
                activity.imageView.setVisibility(View.VISIBLE);
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // An inSampleSize of 2 decodes at half width and half height, a quarter of the
                // pixels; for example, a 4000x3000 photo loads as 2000x1500.
                opts.inSampleSize = 2;
                // decodeFile returns null if the file cannot be decoded, and setImageBitmap(null)
                // then leaves the view empty.
                Bitmap bitmap = BitmapFactory.decodeFile(
                        activity.picPath, opts);
                activity.imageView.setImageBitmap(bitmap);
                break;
            case 0:
                activity.hideLoadMask();
                AppUtils.showToast(activity, "头像上传失败");
                if (activity.pickerDialog != null && activity.pickerDialog.isShowing()) {
                    activity.pickerDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

}
