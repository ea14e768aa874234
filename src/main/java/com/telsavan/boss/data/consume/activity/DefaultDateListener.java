/*
 * Listener handed to a DatePickerDialog. It only writes into the given field and keeps no other
 * state.
 */
package com.telsavan.boss.data.consume.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

/**
 * Puts the picked consume date into the date field as "y-m-d" (months 1-based, no zero padding),
 * the form the picker reads back when the field is opened again.
 */
class DefaultDateListener implements DatePickerDialog.OnDateSetListener {
	private final TextView dateView;

	DefaultDateListener(ConsumeAddActivity activity, TextView dateView) {
		this.dateView = dateView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month is 0-based, so +1 is added. For example, September 5, 2015 arrives as
		// (2015, 8, 5) and is written as 2015-9-5.
		dateView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
