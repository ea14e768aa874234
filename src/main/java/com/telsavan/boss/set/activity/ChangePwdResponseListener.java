/*
 * Receives the JSON reply to a change-password request, logs it, and passes it as a string to
 * ChangePwdActivity.handleResult before removing the loading mask.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 修改密码请求结果监听器
 *
 */
final class ChangePwdResponseListener implements Response.Listener<JSONObject> {
	
	private ChangePwdActivity activity;
	
	ChangePwdResponseListener(ChangePwdActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onResponse(JSONObject response) {
	    LogUtils.logError(ApiUrls.statisticsIndexUrl, "response:###########@@@@@########"+response.toString());
        activity.handleResult(response.toString());   
        // This runs after handleResult returns, so the mask stays up while the reply is processed.
        activity.hideLoadMask();
	}

}
