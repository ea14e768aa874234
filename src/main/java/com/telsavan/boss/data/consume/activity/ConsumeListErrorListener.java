/*
 * Volley error callback for the consume-list request: it logs the failure, shows a network-error
 * toast, and ends the pull-to-refresh spinner and the loading mask so another pull can retry the
 * load.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ConsumeListErrorListener implements Response.ErrorListener { 
	private ConsumeListActivity activity;
	
	ConsumeListErrorListener(ConsumeListActivity activity) {
		this.activity =activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.refreshLayout.onRefreshComplete();
		activity.hideLoadMask();
	}
}
