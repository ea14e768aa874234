/*
 * Opens BirthdayActivity when the birthday field is clicked, passing the editor's current birthday
 * text and calendar type as extras.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class BirthdayClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	BirthdayClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent otherIntent = new Intent(activity, BirthdayActivity.class);
		otherIntent.putExtra("dateStr", activity.birthdayText);
		otherIntent.putExtra("calendar", activity.calendarType);
		// Request code 10 tells this launch apart from the editor's other startActivityForResult
		// calls.
		activity.startActivityForResult(otherIntent, 10);

	}

}
