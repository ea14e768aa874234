/*
 * Handles a failed change-password request from the Volley queue: it logs the error message, shows
 * a network-failure toast and removes the activity's loading mask.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

/**
 * 修改密码请求错误监听器
 *
 */
final class ChangePwdErrorListener implements Response.ErrorListener {
	
	private ChangePwdActivity activity;
	
	ChangePwdErrorListener(ChangePwdActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
	    LogUtils.logError(ApiUrls.statisticsIndexUrl, "onErrorResponse:"+error.getMessage());
        AppUtils.showToast(activity.context, "网络连接失败");
        // Hiding the mask here means a failed request does not leave the screen blocked.
        activity.hideLoadMask();
	}

}
