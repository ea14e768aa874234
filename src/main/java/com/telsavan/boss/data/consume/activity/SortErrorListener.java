/*
 * Volley error callback for the customer category request: it logs the error, shows a
 * network-failure toast, sends message 0 to the activity handler as the success path also does,
 * and hides the loading mask. No sort popup is built here.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class SortErrorListener implements Response.ErrorListener {
	private ConsumerListActivity activity; 

	SortErrorListener(ConsumerListActivity activity) {
		this.activity = activity; 
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" +error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.handler.sendEmptyMessage(0);
		activity.hideLoadMask();
	}
}
