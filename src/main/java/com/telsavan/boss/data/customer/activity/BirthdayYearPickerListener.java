/*
 * Copies each new year value from the number picker into BirthdayActivity's year field, then has
 * the activity rebuild its date text.
 */
package com.telsavan.boss.data.customer.activity;

import net.simonvt.numberpicker.NumberPicker;

final class BirthdayYearPickerListener implements NumberPicker.OnValueChangeListener
{
	private BirthdayActivity activity;

	BirthdayYearPickerListener(BirthdayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		activity.year = newVal;
		activity.updateDateText();
	}
}
