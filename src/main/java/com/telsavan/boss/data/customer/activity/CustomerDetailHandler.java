/*
 * Hides the detail screen's loading mask on message 0 or 1; any other message code is ignored.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Handler;
import android.os.Message;

final class CustomerDetailHandler extends Handler {
	private CustomerDetailActivity activity;

	CustomerDetailHandler(CustomerDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.hideLoadMask();
			break;
		case 1:
			activity.hideLoadMask();
			break;
		}
	}
}
