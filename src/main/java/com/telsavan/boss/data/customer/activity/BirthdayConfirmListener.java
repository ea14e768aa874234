/*
 * Sends the chosen date back to whoever opened BirthdayActivity: a click puts the activity's
 * current date text and calendar type into a result intent with code 50, then closes the activity.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class BirthdayConfirmListener implements View.OnClickListener
{
	private BirthdayActivity activity;

	BirthdayConfirmListener(BirthdayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.putExtra("dateStr", activity.dateText);
		intent.putExtra("calendar", activity.calendarType);
		activity.setResult(50, intent);
		activity.finish();
	}
}
