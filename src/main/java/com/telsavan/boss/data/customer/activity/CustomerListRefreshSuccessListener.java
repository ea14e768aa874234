/*
 * After logging the response, starts requestCustomerList and then passes the same response text to
 * loadStaffs, so the list request is sent before the staff data is processed.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListRefreshSuccessListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListRefreshSuccessListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.requestCustomerList();
		activity.loadStaffs(response.toString());
	}
}
