/*
 * Finishes the add-consume activity on tap, with no confirmation and without saving entered data.
 */
package com.telsavan.boss.data.consume.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener {
	private ConsumeAddActivity activity;

	FinishClickListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { 
		activity.finish();
	}
}
