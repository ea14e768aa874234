/*
 * Handles a row's delete button. It shows the adapter's shared delete dialog, hides the dialog's
 * left button and info area, sets the warning text, and wires OK and cancel to listeners for this
 * record.
 */
package com.telsavan.boss.data.consume.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.telsavan.boss.R;
import com.telsavan.boss.data.consume.unit.Consume;

final class DeleteConfirmListener implements OnClickListener {
	/**
	 * Package-visible so both dialog button listeners can reach the adapter through this object.
	 */
	final ConsumeAdapter adapter;
	private final Consume consume;

	DeleteConfirmListener(ConsumeAdapter adapter, Consume consume) {
		this.adapter = adapter;
		this.consume = consume;
	}

	@Override
	public void onClick(View v) {
		adapter.deleteDialog.show();
		adapter.deleteDialog.findViewById(R.id.btn_left).setVisibility(View.GONE);
		adapter.deleteDialog.findViewById(R.id.layout_info).setVisibility(
				View.GONE);
		TextView textView = (TextView) adapter.deleteDialog
				.findViewById(R.id.textView_hint);
		textView.setTextColor(adapter.context.getResources().getColor(
				R.color.deepgray));
		textView.setText("消费记录删除后将不可撤销，是否删除？");
		TextView okBtn = (TextView) adapter.deleteDialog
				.findViewById(R.id.btn_ok);
		TextView cancelBtn = (TextView) adapter.deleteDialog
				.findViewById(R.id.btn_cancel);
		// The buttons are rewired on every click because one dialog serves all rows; otherwise OK
		// would act on an earlier tapped record.
		okBtn.setOnClickListener(new ConfirmDeleteListener(this, consume));
		cancelBtn.setOnClickListener(new CancelDeleteListener(this));
	}
}
