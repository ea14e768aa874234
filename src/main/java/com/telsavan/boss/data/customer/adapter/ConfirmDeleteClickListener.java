/*
 * Confirm button of the delete dialog: it asks the adapter, reached through the owning
 * DeleteClickListener, to send the delete request for the customer captured when the dialog was
 * set up.
 */
package com.telsavan.boss.data.customer.adapter;

import android.view.View;

import com.telsavan.boss.data.consume.unit.Customer;

final class ConfirmDeleteClickListener implements View.OnClickListener {
	private DeleteClickListener owner;
	
	private final Customer customer;
	
	ConfirmDeleteClickListener(DeleteClickListener deleteClickListener, Customer customer) {
		this.owner = deleteClickListener;
		this.customer = customer;
	}
	
	@Override
	public final void onClick(View v) {
		owner.adapter.deleteCustomer(customer);
	}
}
