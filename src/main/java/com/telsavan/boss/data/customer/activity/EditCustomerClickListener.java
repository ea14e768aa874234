/*
 * Opens the customer editor with the detail screen's customer serialized to JSON as the "customer"
 * extra, then finishes the detail screen so that back from the editor skips it.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

final class EditCustomerClickListener implements View.OnClickListener {
	private CustomerDetailActivity activity;

	EditCustomerClickListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, CustomerEditorActivity.class);
		intent.putExtra("customer", JSON.toJSONString(activity.customer));
		activity.startActivity(intent);
		activity.finish();
	}
}
