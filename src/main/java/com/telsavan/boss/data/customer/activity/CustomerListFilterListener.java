/*
 * Logs a successful response in full, then passes its text to the activity's onCategoryListResult;
 * it neither hides the loading mask nor touches the list view.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListFilterListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListFilterListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.onCategoryListResult(response.toString());
	}
}
