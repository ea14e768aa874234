/*
 * Click handler for the delete dialog's cancel button: it closes the adapter's shared dialog,
 * which it reaches through the confirm listener.
 */
package com.telsavan.boss.data.consume.adapter;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelDeleteListener implements OnClickListener {
	private DeleteConfirmListener listener;

	CancelDeleteListener(DeleteConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		listener.adapter.deleteDialog.cancel();
	}
}
