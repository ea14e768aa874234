/*
 * Handles a failed request from CustomerAddActivity. It logs the error message under the staff URL
 * tag and sends handler message 0, which hides the loading mask. It then shows a failure toast on
 * the activity.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerAddErrorListener implements Response.ErrorListener
{
	private CustomerAddActivity activity;

	CustomerAddErrorListener(CustomerAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error)
	{
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		activity.handler.sendEmptyMessage(0);
		AppUtils.showToast(activity, "添加失败");
	}
}
