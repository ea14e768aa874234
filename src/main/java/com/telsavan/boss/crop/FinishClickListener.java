/*
 * Dialog button handler that finishes the given CropImageActivity; loadBitmap attaches it to the
 * dialog for images that are too small.
 */
package com.telsavan.boss.crop;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
	private CropImageActivity activity;
	FinishClickListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}

}
