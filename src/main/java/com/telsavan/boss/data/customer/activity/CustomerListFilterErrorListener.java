/*
 * Handles a failed filter request. It logs the error under the staff URL tag and shows a
 * network-failure toast on the activity's context. Unlike the pull and query error listeners, it
 * leaves the loading mask as it is.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerListFilterErrorListener implements Response.ErrorListener
{
	private CustomerListActivity activity;

	CustomerListFilterErrorListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
	}
}
