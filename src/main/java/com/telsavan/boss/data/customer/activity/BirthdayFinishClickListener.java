/*
 * Closes BirthdayActivity when its bound view is clicked; this listener sets no result before
 * finishing.
 */
package com.telsavan.boss.data.customer.activity;

import android.view.View;

final class BirthdayFinishClickListener implements View.OnClickListener {

	private BirthdayActivity activity;

	BirthdayFinishClickListener(BirthdayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
