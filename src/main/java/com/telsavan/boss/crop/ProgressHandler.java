/*
 * Shows or hides the crop activity's progress bar: message 2000 makes it visible, and 2001 hides
 * it and discards any pending 2000, so a delayed show cannot reappear afterwards.
 */
package com.telsavan.boss.crop;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ProgressHandler extends Handler {
	
	private CropImageActivity activity;
	ProgressHandler(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		 switch (msg.what) {
		 case 2000:
			 activity.progressBar.setVisibility(View.VISIBLE);
	            break;
	        case 2001:
	        	activity.handler.removeMessages(2000);
	        	activity.progressBar.setVisibility(View.INVISIBLE);
	            break;
	 }
	}

}
