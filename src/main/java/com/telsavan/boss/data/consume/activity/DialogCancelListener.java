/*
 * Closes the activity's cancel dialog when its button is tapped, with no other action.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogCancelListener implements OnClickListener {
	private ConsumeAddActivity activity;

	DialogCancelListener(ConsumeAddActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.cancelDialog.cancel();
	}
}
