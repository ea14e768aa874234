/*
 * Runs editor UI updates for message codes sent by the upload and save callbacks. Code 0 hides the
 * loading mask. Code 1 also replaces the photo placeholder with the image view showing the picture
 * at picturePath. Other codes are ignored.
 */
package com.telsavan.boss.data.customer.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class EditorHandler extends Handler {

	private CustomerEditorActivity activity;

	EditorHandler(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hideLoadMask();
			break;
		case 1:
			activity.hideLoadMask();
			activity.photoLayout.setVisibility(View.GONE);
			activity.photoView.setVisibility(View.VISIBLE);

			BitmapFactory.Options opts = new BitmapFactory.Options();
			// inSampleSize 2 decodes at half width and half height, so a 2000x1500 photo becomes
			// 1000x750, a quarter of the pixels.
			opts.inSampleSize = 2;

			Bitmap bitmap = BitmapFactory
					.decodeFile(activity.picturePath, opts);

			activity.photoView.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}

}
