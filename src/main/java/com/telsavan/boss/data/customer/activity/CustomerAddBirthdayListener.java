/*
 * Click handler that opens BirthdayActivity with the add-customer screen's current birthday and
 * calendar type, and waits for the picked date.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

/**
 * 切换生日
 * 
 */
final class CustomerAddBirthdayListener implements View.OnClickListener {

	private CustomerAddActivity activity;
	
	CustomerAddBirthdayListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity,
				BirthdayActivity.class);
		intent.putExtra("dateStr",
				activity.birthday);
		intent.putExtra("calendar",
				activity.calendarType);
		// Request code 50 sets this result apart from the job (20), hobby (30) and other-info (40)
		// pickers that CustomerAddActivity also starts.
		activity.startActivityForResult(
				intent, 50);
	}
}
