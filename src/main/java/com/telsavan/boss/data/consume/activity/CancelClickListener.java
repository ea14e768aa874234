/*
 * Closes the photo option dialog when its cancel button is tapped, without doing anything else.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelClickListener implements OnClickListener {
	private ConsumeAddActivity activity;

	CancelClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionDialog.cancel();
	}

}
