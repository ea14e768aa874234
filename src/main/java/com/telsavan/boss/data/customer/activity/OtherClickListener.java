/*
 * Opens CustomerOtherActivity with the current remark text as the "other" extra, using request
 * code 40 to identify the result.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class OtherClickListener implements View.OnClickListener {

	private CustomerEditorActivity activity;

	OtherClickListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent otherIntent = new Intent(activity, CustomerOtherActivity.class);
		otherIntent.putExtra("other", activity.remarkView.getText().toString());
		activity.startActivityForResult(otherIntent, 40);
	}

}
