/*
 * Copies each new month value from the number picker into BirthdayActivity's month field, then has
 * the activity rebuild its date text.
 */
package com.telsavan.boss.data.customer.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayMonthPickerListener implements NumberPicker.OnValueChangeListener
{
	private BirthdayActivity activity;

	BirthdayMonthPickerListener(BirthdayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		activity.month = newVal;
		activity.updateDateText();
	}
}
