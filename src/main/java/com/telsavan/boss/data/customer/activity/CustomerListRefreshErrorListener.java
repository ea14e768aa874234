/*
 * On a failed request, logs the error and goes straight on to requestCustomerList, so the customer
 * list is still fetched; no toast is shown and the mask is untouched.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class CustomerListRefreshErrorListener implements Response.ErrorListener
{
	private CustomerListActivity activity;

	CustomerListRefreshErrorListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		activity.requestCustomerList();
	}
}
