/*
 * Logs a failed request's error under the staff URL tag and shows a network-failure toast on the
 * activity's context. It neither hides the loading mask nor ends a refresh.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerListLoadErrorListener implements Response.ErrorListener
{
	private CustomerListActivity activity;

	CustomerListLoadErrorListener(CustomerListActivity activity)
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
