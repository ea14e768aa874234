/*
 * Delete button handler for one customer row. It shows the adapter's shared dialog, hides the
 * dialog's mobile text and delete layout, sets a hint-colored warning that the deletion is
 * irreversible, and binds OK and cancel to new listeners for this customer.
 */
package com.telsavan.boss.data.customer.adapter;

import android.view.View;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.data.consume.unit.Customer;

final class DeleteClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible so that the confirm and cancel listeners can reach the adapter's dialog and
	 * deleteCustomer through it.
	 */
	final CustomerListAdapter adapter;
	private final Customer customer;
	
	DeleteClickListener(CustomerListAdapter adapter, Customer customer) {
		this.adapter = adapter;
		this.customer = customer;
	}
	
	@Override
	public final void onClick(View v) {
		LogUtils.logError("devuser", "getCustomerid############" + customer.getCustomerid());
		adapter.dialog.show();
		adapter.dialog.findViewById(R.id.providerAcDialogMobileTv).setVisibility(View.GONE);
        adapter.dialog.findViewById(R.id.deleteLayout).setVisibility(View.GONE);
        TextView messageText = (TextView) adapter.dialog.findViewById(R.id.exitMessageTv);
        messageText.setTextColor(adapter.context.getResources().getColor(R.color.HintColor));
        messageText.setText("顾客删除后将不可撤销，是否删除？");
        TextView okBtn = (TextView) adapter.dialog.findViewById(R.id.exitOKBtn);
        TextView cancelBtn = (TextView) adapter.dialog.findViewById(R.id.exitCancelBtn);
        // The buttons are rebound on every tap, replacing the previous row's listeners, so OK
        // deletes the customer of the row tapped last.
        okBtn.setOnClickListener(new ConfirmDeleteClickListener(this, customer));
        cancelBtn.setOnClickListener(new CancelDeleteClickListener(this));
	}
}
