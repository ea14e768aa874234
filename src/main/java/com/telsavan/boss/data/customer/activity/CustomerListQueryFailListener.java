/*
 * Logs a failed request, shows a network-failure toast on the activity's context and hides the
 * loading mask, so the screen is usable again after the error.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerListQueryFailListener implements Response.ErrorListener
{
	private CustomerListActivity activity;

	CustomerListQueryFailListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
