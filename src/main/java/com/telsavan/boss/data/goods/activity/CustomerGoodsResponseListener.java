/*
 * Volley success callback for the customer-goods list. It logs the raw JSON, ends the refresh
 * animation and hands the response text to the activity's handleResponse for parsing; only then
 * does it hide the loading mask.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerGoodsResponseListener implements Response.Listener<JSONObject> {
	private CustomerGoodsListActivity activity;

	CustomerGoodsResponseListener(CustomerGoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########"
				+ response.toString());
		activity.listView.onRefreshComplete();
		activity.handleResponse(response.toString());
		activity.hideLoadMask();
	}
}
