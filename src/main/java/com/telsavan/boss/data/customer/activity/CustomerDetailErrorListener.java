/*
 * Volley error callback for the customer detail request: it logs the message, sends message 0 so
 * the handler hides the loading mask, and shows a failure toast.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerDetailErrorListener implements
		ErrorListener {
	private CustomerDetailActivity activity;
	CustomerDetailErrorListener(CustomerDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:"
				+ error.getMessage());
		activity.handler.sendEmptyMessage(0);
		AppUtils.showToast(activity, "获取失败");
	}
}
