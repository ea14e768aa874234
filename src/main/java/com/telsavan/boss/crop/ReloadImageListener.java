/*
 * Dialog button handler that puts the activity's stored source bitmap back into the crop view
 * through showBitmap, after a crop is rejected as too narrow.
 */
package com.telsavan.boss.crop;

import android.content.DialogInterface;

final class ReloadImageListener implements DialogInterface.OnClickListener {
	private CropImageActivity activity;
	ReloadImageListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.showBitmap(activity.sourceBitmap);
	}

}
