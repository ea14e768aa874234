/*
 * Click handler on the customer list that launches the system contact picker for a result.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Closes the add dialog and opens the phone's contacts; the picked contact comes back to
 * onActivityResult under request code 1, which opens the add screen with its name and numbers.
 */
final class ContactsAddClickListener implements View.OnClickListener {
	private CustomerListActivity activity;

	ContactsAddClickListener(CustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog showing this choice is held in the activity's deleteDialog field, so that is
		// the field cancelled before launching the picker.
		activity.deleteDialog.cancel();
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}
}
