/*
 * Logs a successful response in full and hands its text to onDeleteCategoryResult; unlike
 * CustomerListLoadSuccessListener, it leaves the loading mask visible.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListLoadListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListLoadListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.onDeleteCategoryResult(response.toString());
	}
}
