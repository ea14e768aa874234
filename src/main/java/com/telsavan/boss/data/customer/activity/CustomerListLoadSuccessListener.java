/*
 * Logs the response and passes its text to onDeleteCategoryResult. It hides the loading mask only
 * after that, so the mask stays up while the result is handled.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class CustomerListLoadSuccessListener implements Response.Listener<JSONObject>
{
	private CustomerListActivity activity;

	CustomerListLoadSuccessListener(CustomerListActivity activity)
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
