/*
 * Volley success callback for a customer page request: it logs the JSON, ends the refresh
 * animation, and hands the body as a string to showCustomers, which appends it and advances page,
 * then hides the loading mask.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ConsumerListResponseListener implements Listener<JSONObject> {
	private ConsumerListActivity activity;

	ConsumerListResponseListener(ConsumerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########"
				+ response.toString());
		activity.listView.onRefreshComplete();
		activity.showCustomers(response.toString());
		activity.hideLoadMask();
	}
}
