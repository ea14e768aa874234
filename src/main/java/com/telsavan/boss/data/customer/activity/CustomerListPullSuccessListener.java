/*
 * Ends the pull-to-refresh state before rendering the customer list. The response text goes to
 * showCustomerList, and the loading mask is hidden last, after the list has been updated.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListPullSuccessListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListPullSuccessListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.customerListView.onRefreshComplete();
		activity.showCustomerList(response.toString());
		activity.hideLoadMask();
	}
}
