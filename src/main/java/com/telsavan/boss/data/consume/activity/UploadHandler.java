package com.telsavan.boss.data.consume.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

/**
 * Handles upload outcomes on its looper thread. Message 0 means failure and 1 means success; other
 * codes are ignored. Both handled cases hide the mask and close the photo option dialog if it is showing.
 */
final class UploadHandler extends Handler {
	private ConsumeAddActivity activity;

	UploadHandler(ConsumeAddActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hideLoadMask();
			AppUtils.showToast(activity, "头像上传失败");
			if (activity.optionDialog != null && activity.optionDialog.isShowing()) {
				activity.optionDialog.dismiss();
			}
			break;
		case 1:
			activity.hideLoadMask();
			if (activity.optionDialog != null && activity.optionDialog.isShowing()) {
				activity.optionDialog.dismiss();
			}
			activity.photoLayout.setVisibility(View.GONE);
			activity.stylePhotoView.setVisibility(View.VISIBLE);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at half the width and half the height, which is a quarter of the pixels. For
			// example, a 2000x1500 file decodes as 1000x750.
			options.inSampleSize = 2;
			Bitmap bitmap = BitmapFactory.decodeFile(activity.picPath,options);
			activity.stylePhotoView.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}
	
}
