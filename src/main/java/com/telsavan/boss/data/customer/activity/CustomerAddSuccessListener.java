/*
 * Handles a successful request from CustomerAddActivity. It logs the raw JSON and sends handler
 * message 0 to hide the loading mask, then passes the response text to onAddResult.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerAddSuccessListener implements Response.Listener<JSONObject>
{
	private CustomerAddActivity activity;

	CustomerAddSuccessListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.handler.sendEmptyMessage(0);
		activity.onAddResult(response.toString());
	}
}
