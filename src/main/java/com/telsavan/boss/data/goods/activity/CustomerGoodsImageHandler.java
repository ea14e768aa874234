/*
 * Main-thread Handler that turns a message into a photo popup. A message with what 0 carries an
 * image string under the "img" key of its data bundle, which goes to AppUtils.showPhotoPopup and
 * is shown centred over the activity's title view. Other what values reach only the superclass.
 */
package com.telsavan.boss.data.goods.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.telsavan.boss.common.AppUtils;

final class CustomerGoodsImageHandler extends Handler {
	private GoodsCustomerListActivity activity;

	CustomerGoodsImageHandler(GoodsCustomerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String img = msg.getData().getString("img");
			PopupWindow photo = AppUtils.showPhotoPopup(activity.context,
					img);
			photo.showAtLocation(activity.titleView, Gravity.CENTER , 0,
					0);
			break;
		}
		super.handleMessage(msg);
	}
}
