/*
 * Click handler that opens CustomerJobListActivity with the profession field's current text under
 * "job", so the list can start from the existing value.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

/**
 * 切换选择工作
 * 
 */
final class CustomerAddJobListener implements View.OnClickListener {

	private CustomerAddActivity activity;
	
	CustomerAddJobListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent professionintent = new Intent(activity,
				CustomerJobListActivity.class);
		professionintent.putExtra("job", activity.professionView.getText()
				.toString());
		// Request code 20 marks the returned result as the job choice, apart from the hobby (30),
		// other (40) and birthday (50) pickers.
		activity.startActivityForResult(professionintent, 20);

	}
}
