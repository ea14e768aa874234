/*
 * Opens the consume manage screen for the tapped customer, started from the adapter's context,
 * with the customer id passed under "customerid".
 */
package com.telsavan.boss.data.consume.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.telsavan.boss.data.consume.activity.ConsumeManageActivity;
import com.telsavan.boss.data.consume.unit.Customer;

final class CustomerClickListener implements OnClickListener {
	private CustomerAdapter customerAdapter;
	private final Customer customer;

	CustomerClickListener(CustomerAdapter customerAdapter, Customer customer) {
		this.customerAdapter = customerAdapter;
		this.customer = customer;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(customerAdapter.context,
				ConsumeManageActivity.class);
		// Appending "" makes this a String extra, so the receiving screen must read it with
		// getStringExtra.
		intent.putExtra("customerid", customer.getCustomerid() + "");
		customerAdapter.context.startActivity(intent);
	}
}
