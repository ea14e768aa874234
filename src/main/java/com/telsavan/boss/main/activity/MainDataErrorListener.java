/*
 * On a failed statistics request, logs the error under the statistics URL, shows a network-failure
 * toast and hides the load mask, leaving the figures already on screen unchanged.
 */
package com.telsavan.boss.main.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

//上部统计信息请求出错
final class MainDataErrorListener implements ErrorListener {
	private MainActivity activity;

	MainDataErrorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsIndexUrl, "onErrorResponse:"+error.getMessage());
        AppUtils.showToast(activity.context, "网络连接失败");
        activity.hideLoadMask();
	}
	
}
