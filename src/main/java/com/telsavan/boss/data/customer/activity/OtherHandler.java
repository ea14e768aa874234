package com.telsavan.boss.data.customer.activity;

import android.os.Handler;
import android.os.Message;

final class OtherHandler extends Handler {

	private CustomerOtherActivity activity;

	OtherHandler(CustomerOtherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Copies the adapter's current hobbies back into the activity before the sync runs.
			activity.hobbies = activity.hobbyAdapter.getHobbies();
			CustomerOtherActivity.syncSelectedHobbies(activity);
			break;
		default:
			break;
		}
	}

}
