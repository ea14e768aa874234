/*
 * Copies the phone number at the clicked index into the phone field; which must be a valid index
 * into the activity's phones array.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.DialogInterface;

final class CustomerAddStyleDialogListener implements DialogInterface.OnClickListener
{
	private CustomerAddActivity activity;

	CustomerAddStyleDialogListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface actionDialog, int which)
	{
		activity.phoneEdit.setText(activity.phones[which]);
	}
}
