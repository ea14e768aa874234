/*
 * Click handler for the delete dialog's OK button: it asks the adapter, reached through the
 * confirm listener, to send the delete request for the consume record captured when the handler
 * was created.
 */
package com.telsavan.boss.data.consume.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.telsavan.boss.data.consume.unit.Consume;

final class ConfirmDeleteListener implements OnClickListener {
	private DeleteConfirmListener listener;
	private final Consume consume;

	ConfirmDeleteListener(DeleteConfirmListener listener, Consume consume) {
		this.listener = listener;
		this.consume = consume;
	}

	@Override
	public void onClick(View v) {
		listener.adapter.deleteConsume(consume);
	}
}
