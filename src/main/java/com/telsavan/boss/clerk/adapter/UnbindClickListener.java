/*
 * Unbind button handler for one row: it shows the adapter's shared confirm dialog, hides its logo
 * and divider, sets the warning text in the title color and installs confirm and cancel handlers.
 * Because the dialog is shared, the handlers are replaced on every click so they act on this row's
 * clerk.
 */
package com.telsavan.boss.clerk.adapter;

import android.view.View;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.main.unit.Clerk;

final class UnbindClickListener implements View.OnClickListener {

	/**
	 * Package-visible so CancelUnbindListener and ConfirmUnbindListener can reach the adapter's
	 * dialog and list.
	 */
	final ClerkAdapter adapter;
	private final Clerk clerk;

	UnbindClickListener(ClerkAdapter adapter, Clerk clerk) {
		this.adapter = adapter;
		this.clerk = clerk;
	}

	@Override
	public final void onClick(View view) {
		adapter.confirmDialog.show();
		adapter.confirmDialog.findViewById(R.id.layout_dialog_logo)
				.setVisibility(View.GONE);
		adapter.confirmDialog.findViewById(R.id.layout_dialog_line)
				.setVisibility(View.GONE);
		TextView contentView = (TextView) adapter.confirmDialog
				.findViewById(R.id.layout_dialog_content);
		contentView.setTextColor(adapter.context.getResources().getColor(
				R.color.title_blue));
		contentView.setText("解绑后，该店员将无法再为您产生数据，请问是否解绑？");
		TextView confirmButton = (TextView) adapter.confirmDialog
				.findViewById(R.id.layout_dialog_confirm);
		TextView cancelButton = (TextView) adapter.confirmDialog
				.findViewById(R.id.layout_dialog_cancel);
		confirmButton.setOnClickListener(new ConfirmUnbindListener(this, clerk));
		cancelButton.setOnClickListener(new CancelUnbindListener(this));
	}
}
