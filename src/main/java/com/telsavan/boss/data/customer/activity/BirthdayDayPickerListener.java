/*
 * Copies each new day value from the number picker into BirthdayActivity's day field, then has the
 * activity rebuild its date text.
 */
package com.telsavan.boss.data.customer.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayDayPickerListener implements NumberPicker.OnValueChangeListener
{
	private BirthdayActivity activity;

	BirthdayDayPickerListener(BirthdayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		activity.day = newVal;
		activity.updateDateText();
	}
}
