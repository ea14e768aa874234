/*
 * Row content tap handler: it starts CustomerPersionStatisticsActivity from the adapter's context,
 * passing the customer id as a string extra named customerid, so id 42 is passed as "42".
 */
package com.telsavan.boss.data.customer.adapter;

import android.content.Intent;
import android.view.View;

import com.telsavan.boss.data.consume.unit.Customer;
import com.telsavan.boss.data.customer.statistics.activity.CustomerPersionStatisticsActivity;

final class StatisticsClickListener implements View.OnClickListener {
	private CustomerListAdapter adapter;
	
	private final Customer customer;
    
    StatisticsClickListener(CustomerListAdapter adapter, Customer customer) {
    	this.adapter = adapter;
        this.customer = customer;
    }

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, CustomerPersionStatisticsActivity.class);
		intent.putExtra("customerid", customer.getCustomerid() + "");
		adapter.context.startActivity(intent);
	}
}
