/*
 * Returns the hobby field's current text under the extra "hobby" with result code 30, then closes
 * the activity; an empty field is returned as an empty string.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

final class HobbyConfirmListener implements View.OnClickListener
{
	private CustomerHobbyActivity activity;

	HobbyConfirmListener(CustomerHobbyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.putExtra("hobby", this.activity.hobbyEdit.getText().toString());
		activity.setResult(30, intent);
		activity.finish();
	}
}
