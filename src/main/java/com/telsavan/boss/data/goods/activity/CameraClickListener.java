/*
 * Starts a camera capture for the goods editor. It closes the picker dialog and names the photo
 * from the current epoch milliseconds plus .png, kept in the editor's static photoFileName. It
 * makes sure screenshotsDir exists, then asks a camera app to save straight into that file.
 */
package com.telsavan.boss.data.goods.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

/**
 * 拍照按钮点击事件
 * @ClassName CameraClickListener
 * @Description 拍照按钮点击监听事件
 */
final class CameraClickListener implements View.OnClickListener {

	private GoodsEditActivity activity;

	CameraClickListener(GoodsEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pickerDialog.cancel();
		// When external storage is not mounted, the click only closes the picker dialog and no
		// capture starts.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				GoodsEditActivity.photoFileName = "";
				GoodsEditActivity.photoFileName = String.valueOf((new Date()).getTime()) + ".png";
				File imagePathFile = GoodsEditActivity.screenshotsDir;
				if (!imagePathFile.exists()) {
					imagePathFile.mkdirs();
				}

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(imagePathFile,
						GoodsEditActivity.photoFileName);
				Uri imageUri = Uri.fromFile(file);
				cameraIntent.putExtra("orientation", 0);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// Request code 6 marks this capture when its result comes back to the activity;
				// with EXTRA_OUTPUT the image goes to the named file.
				activity.startActivityForResult(cameraIntent, 6);
			} catch (ActivityNotFoundException e) {
				// 没有可用的相机应用时忽略
			}
		}
	}
}
