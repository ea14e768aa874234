/*
 * Gallery click handler for the customer add screen. It reaches into the package-visible
 * photoDialog of CustomerAddActivity.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Closes the picture dialog and opens the phone's gallery; the picked image comes back to
 * onActivityResult under request code 5.
 */
final class PickGalleryClickListener implements View.OnClickListener {
	private CustomerAddActivity activity;

	PickGalleryClickListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Cancelling before startActivityForResult keeps the dialog from still being up when the
		// result returns.
		activity.photoDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 5);
	}
}
