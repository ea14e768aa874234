package com.telsavan.boss.data.customer.activity;

import android.os.Handler;
import android.os.Message;

final class HobbyHandler extends Handler {

	private CustomerHobbyActivity activity;

	HobbyHandler(CustomerHobbyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Copies the adapter's current hobbies back into hobbyItems before the sync runs.
			activity.hobbyItems = activity.hobbyAdapter.getHobbies();
			CustomerHobbyActivity.syncCheckedHobbies(activity);
			break;
		default:
			break;
		}
	}

}
