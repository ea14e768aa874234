/*
 * Volley error callback for a customer page request: it logs the error, shows a network-failure
 * toast, and ends the list's refresh animation and the loading mask. Because page is left
 * unchanged, a retry requests the same page.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ConsumerListErrorListener implements Response.ErrorListener {
	private ConsumerListActivity activity;

	ConsumerListErrorListener(ConsumerListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" +error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.listView.onRefreshComplete();
		activity.hideLoadMask();
	}
}
