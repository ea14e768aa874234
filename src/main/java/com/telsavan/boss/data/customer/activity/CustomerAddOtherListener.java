/*
 * Click handler that opens CustomerOtherActivity with the remark field's current text under the
 * "other" extra, so the editor starts from it.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

/**
 * 切换到其他信息
 * 
 */
final class CustomerAddOtherListener implements View.OnClickListener {

	
	private CustomerAddActivity activity;
	
	CustomerAddOtherListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent remarkintent = new Intent(activity,
				CustomerOtherActivity.class);
		remarkintent.putExtra("other", activity.remarkView
				.getText().toString());
		// Request code 40 marks the returned result as the other-info text, apart from the job,
		// hobby and birthday pickers.
		activity.startActivityForResult(remarkintent, 40);

	}
}
