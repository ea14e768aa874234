/*
 * Starts the system camera to take a customer photo. A click first closes the photo dialog. If
 * external storage is not mounted, nothing more happens. Otherwise it puts a millisecond-stamped
 * .png name in the static photoFileName, makes sure screenshotDir exists, and launches the capture
 * with request code 6. If no app can handle the capture intent, a toast is shown instead.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.telsavan.boss.common.AppUtils;

import java.io.File;
import java.util.Date;

final class CameraCaptureListener implements View.OnClickListener {
	private CustomerEditorActivity activity;

	CameraCaptureListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 用户点击了从相机获取按钮
		activity.photoDialog.cancel();
		// 判断存储卡是否可以用，可用进行存储
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				// 创建图片名称
				CustomerEditorActivity.photoFileName = "";
				// 用系统的系统时间的毫秒数作为图片的名称
				CustomerEditorActivity.photoFileName = String.valueOf(new Date()
						.getTime()) + ".png";

				File dir = CustomerEditorActivity.screenshotDir;
				if (!dir.exists()) {
					dir.mkdirs();// 创建照片的存储目录
				}

				Intent captureIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// EXTRA_OUTPUT asks the camera to save the full image to this file, for example
				// screenshotDir/12345.png, instead of returning only a thumbnail.
				Uri uri = Uri.fromFile(new File(dir,
						CustomerEditorActivity.photoFileName));
				captureIntent.putExtra("orientation", 0);
				captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// 启动照相
				this.activity.startActivityForResult(captureIntent, 6);

			} catch (ActivityNotFoundException e) {
				AppUtils.showToast(activity, "没有找到相机");
			}
		}
	}
}
