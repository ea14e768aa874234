/*
 * Forwards a photo tap to the adapter's handler as message 1, carrying the photo path under "img".
 */
package com.telsavan.boss.data.consume.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.telsavan.boss.data.consume.unit.Customer;

final class PhotoClickListener implements OnClickListener {
	private CustomerAdapter adapter;
	private final Customer customer;

	PhotoClickListener(CustomerAdapter adapter, Customer customer) {
		this.adapter = adapter;
		this.customer = customer;
	}

	@Override
	public void onClick(View v) {
		// Empty or whitespace-only photo values send nothing, but a non-blank value is sent
		// untrimmed.
		if (customer.getPhoto().trim().length() != 0) {
			Message message = new Message();
			message.what = 1;
			Bundle data = new Bundle();
			data.putString("img", customer.getPhoto());
			message.setData(data);
			adapter.handler.sendMessage(message);
		}
	}
}
