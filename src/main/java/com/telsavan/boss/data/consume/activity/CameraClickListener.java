/*
 * Launches the system camera from the photo option dialog and saves the picture as a
 * timestamp-named PNG in the activity's screenshot directory. The name is stored in a static field
 * so the activity can find the file when the result for request code 6 comes back. If external
 * storage is not mounted, the dialog just closes.
 */
package com.telsavan.boss.data.consume.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.telsavan.boss.common.AppUtils;

import java.io.File;
import java.util.Date;

final class CameraClickListener implements OnClickListener {
	private ConsumeAddActivity activity;

	CameraClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.optionDialog.cancel();
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			try {
				ConsumeAddActivity.photoName = "";
				ConsumeAddActivity.photoName = String.valueOf((new Date()).getTime())
						+ ".png";
				File dir = ConsumeAddActivity.POSTSCREENSHOT_DIR;
				if (!dir.exists()) {
					dir.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(dir, ConsumeAddActivity.photoName);
				Uri uri = Uri.fromFile(file);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				activity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {
				// This is raised when no installed app handles the image-capture intent.
				AppUtils.showToast(activity, "没有找到相机");
			}
		}

	} 

}
