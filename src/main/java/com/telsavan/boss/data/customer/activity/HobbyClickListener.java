/*
 * Opens CustomerHobbyActivity from the editor, passing the current hobby text as the "hobby" extra
 * and waiting for the result under request code 30.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class HobbyClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	HobbyClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent otherIntent = new Intent(activity, CustomerHobbyActivity.class);
		otherIntent.putExtra("hobby", activity.hobbyView.getText().toString());
		activity.startActivityForResult(otherIntent, 30);
	}

}
