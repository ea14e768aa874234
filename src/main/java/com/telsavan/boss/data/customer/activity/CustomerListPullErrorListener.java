/*
 * Handles a failed customer-list request. It logs the error and ends the pull-to-refresh state so
 * another pull can start. It then shows a network-failure toast and hides the loading mask.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerListPullErrorListener implements Response.ErrorListener
{
	private CustomerListActivity activity;

	CustomerListPullErrorListener(CustomerListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		activity.customerListView.onRefreshComplete();
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
