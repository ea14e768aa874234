/*
 * Photo tap handler that posts a what=0 message to the adapter's handler, with the photo path
 * under key img, only when that path is non-blank.
 */
package com.telsavan.boss.data.customer.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.telsavan.boss.data.consume.unit.Customer;

final class PhotoClickListener implements View.OnClickListener {
	private CustomerListAdapter adapter;
	
	private final Customer customer;
    
    PhotoClickListener(CustomerListAdapter adapter, Customer customer) {
    	this.adapter = adapter;
        this.customer = customer;
    }

	@Override
	public final void onClick(View v) {
		if (customer.getPhoto().trim().length() != 0) {
			
			Message msg = new Message();
			msg.what = 0;
			Bundle data = new Bundle();
			// The raw path is sent, not the thumbnail URL or the http-prefixed form used for
			// display.
			data.putString("img", customer.getPhoto());
			msg.setData(data);
			adapter.handler.sendMessage(msg);
		}
	}
}
