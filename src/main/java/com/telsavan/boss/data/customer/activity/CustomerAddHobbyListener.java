/*
 * Click handler that opens CustomerHobbyActivity with the hobby field's current text under
 * "hobby", so the picker starts from what is already entered.
 */
package com.telsavan.boss.data.customer.activity;

import android.content.Intent;
import android.view.View;

/**
 * 切换选择兴趣爱好
 * 
 */
final class CustomerAddHobbyListener implements View.OnClickListener {

	
	private CustomerAddActivity activity;
	
	CustomerAddHobbyListener(CustomerAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent hobbyIntent = new Intent(activity,
				CustomerHobbyActivity.class);
		hobbyIntent.putExtra("hobby", activity.hobbyView.getText()
				.toString());
		// Request code 30 marks the returned result as the hobby choice, apart from the job (20),
		// other (40) and birthday (50) pickers.
		activity.startActivityForResult(hobbyIntent, 30);
	}

}
