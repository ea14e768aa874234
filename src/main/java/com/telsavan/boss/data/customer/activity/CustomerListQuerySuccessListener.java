/*
 * Logs the response in full and passes its text to onDeleteCategoryResult. The loading mask is
 * hidden only after that call returns.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListQuerySuccessListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListQuerySuccessListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + response.toString());
		activity.onDeleteCategoryResult(response.toString());
		activity.hideLoadMask();
	}
}
