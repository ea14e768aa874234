/*
 * Cancel button handler for the unbind confirmation: it closes the adapter's shared confirm
 * dialog, reached through the UnbindClickListener that installed it.
 */
package com.telsavan.boss.clerk.adapter;

import android.view.View;

final class CancelUnbindListener implements View.OnClickListener {

	private UnbindClickListener unbindListener;

	CancelUnbindListener(UnbindClickListener unbindListener) {
		this.unbindListener = unbindListener;
	}

	@Override
	public final void onClick(View view) {
		unbindListener.adapter.confirmDialog.cancel();
	}
}
