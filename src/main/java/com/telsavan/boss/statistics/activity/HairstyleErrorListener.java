/*
 * Volley error callback for a HairstyleStatisticsActivity request: it logs the error message under
 * the consume-statistics URL, toasts a network-failure notice on the activity's context and then
 * hides the activity's loading mask.
 */
package com.telsavan.boss.statistics.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class HairstyleErrorListener implements Response.ErrorListener {

	private HairstyleStatisticsActivity activity;

	HairstyleErrorListener(HairstyleStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
				"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(this.activity.context, "网络连接失败");
		this.activity.hideLoadMask();
	}
}
