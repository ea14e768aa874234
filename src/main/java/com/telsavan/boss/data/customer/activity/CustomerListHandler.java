/*
 * Shows a photo popup when message 0 arrives. The image address is read from the message bundle's
 * "img" entry and logged. AppUtils builds a popup from it, which is stored in photoPopup and
 * centred over rootView. Every message, including 0, is also passed on to the base Handler.
 */
package com.telsavan.boss.data.customer.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerListHandler extends Handler
{
	private CustomerListActivity activity;

	CustomerListHandler(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{

		switch (msg.what)
		{
		case 0:
			Bundle data = msg.getData();
			String url = data.getString("img");
			LogUtils.logError("devtag", "img#########" + url);
			activity.photoPopup = AppUtils.showPhotoPopup(activity.context, url);
			activity.photoPopup.showAtLocation(activity.rootView, Gravity.CENTER, 0, 0);

			break;
		}

		super.handleMessage(msg);
	}

}
