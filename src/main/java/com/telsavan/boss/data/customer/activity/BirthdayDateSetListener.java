/*
 * Handles a date chosen in a DatePickerDialog. It shows the date as a year/month/day toast and
 * writes it to the editor's birthday view as year-month-day.
 */
package com.telsavan.boss.data.customer.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

	private CustomerEditorActivity activity;

	BirthdayDateSetListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Toast.makeText(
				activity,
				new StringBuilder().append(year).append("年")
						.append(monthOfYear + 1).append("月").append(dayOfMonth)
						.append("日").toString(), Toast.LENGTH_SHORT).show();
		// monthOfYear is zero-based, hence the +1. Picking 5 March 2020 arrives as month 2 and is
		// written as "2020-3-5", with no zero padding.
		activity.birthdayView.setText(new StringBuilder().append(year)
				.append("-").append(monthOfYear + 1).append("-")
				.append(dayOfMonth).toString());
	}

}
