/*
 * Volley success callback for the customer detail request: it logs the raw JSON, sends message 0
 * to hide the loading mask, then hands the response as text to the activity for display.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerDetailResponseListener implements
		Listener<JSONObject> {
	private CustomerDetailActivity activity;

	CustomerDetailResponseListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.handler.sendEmptyMessage(0);
		activity.showCustomerInfo(response.toString());
	}
}
