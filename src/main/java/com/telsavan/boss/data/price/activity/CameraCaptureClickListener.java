/*
 * Starts the camera app to shoot a photo into a timestamp-named PNG under
 * PriceListActivity.screenshotDir, after closing the activity's dialog.
 */
package com.telsavan.boss.data.price.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.util.Date;

final class CameraCaptureClickListener implements View.OnClickListener {
	private PriceListActivity activity;
	
	CameraCaptureClickListener(final PriceListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// The dialog closes first, so it is gone even when storage is not mounted and nothing else
		// happens.
		activity.dialog.cancel();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				PriceListActivity.photoName = "";
				// The name is the current epoch milliseconds plus .png, e.g. 1000 gives 1000.png,
				// kept in a static field shared with the activity.
				PriceListActivity.photoName = String.valueOf(new Date().getTime())
						+ ".png";
				File dir = PriceListActivity.screenshotDir;
				if (!dir.exists()) {
					dir.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri uri = Uri.fromFile(new File(dir,
						PriceListActivity.photoName));
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// The photo result returns to the activity's onActivityResult with request code 6;
				// with no camera app the caught exception leaves nothing done.
				activity.startActivityForResult(intent, 6);
			} catch (ActivityNotFoundException e) {

			}
		}
	}

}
