/*
 * Whenever the checked radio button in the group changes, asks BirthdayActivity to rebuild its
 * date text; the checked id itself is not read.
 */
package com.telsavan.boss.data.customer.activity;

import android.widget.RadioGroup;

final class BirthdayRadioListener implements RadioGroup.OnCheckedChangeListener
{
	private BirthdayActivity activity;

	BirthdayRadioListener(BirthdayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId)
	{
		activity.updateDateText();
	}
}
