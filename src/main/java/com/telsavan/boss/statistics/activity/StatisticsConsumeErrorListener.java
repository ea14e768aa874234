/*
 * Volley error callback for the activity's request. It logs the error message, shows a fixed toast
 * through the activity's context, and hides the loading mask so the screen is not left blocked
 * after a failure.
 */
package com.telsavan.boss.statistics.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class StatisticsConsumeErrorListener implements Response.ErrorListener {
	private StatisticsConsumeActivity activity;

	StatisticsConsumeErrorListener(StatisticsConsumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
