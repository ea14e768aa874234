/*
 * On message 0, redraws the clerk list's count line with remaining slots equal to maxStaffNum
 * minus the adapter's current clerk count, e.g. 5 and 4 give 1. Every message, including 0, then
 * goes on to the base handler.
 */
package com.telsavan.boss.clerk.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

final class ClerkListHandler extends Handler {
	
	private ClerkListActivty activity;

	ClerkListHandler(ClerkListActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			int count = activity.maxStaffNum - activity.adapter.getClerks().size();
			activity.countView
					.setText(Html
							.fromHtml("<font color=\"#8F8F8F\">您已经添加</font>"
									+ "<font color=\"#8FB700\">"
									+ activity.adapter.getClerks().size()
									+ "</font><font color=\"#8F8F8F\">位店员，还能再添加</font><font color=\"#ff3b2f\">"
									+ count
									+ "</font><font color=\"#8F8F8F\">位</font>"));
			break;
		}
		super.handleMessage(msg);
	}
}
