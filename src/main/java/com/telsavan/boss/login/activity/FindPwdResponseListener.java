/*
 * Logs the raw JSON returned for the find-password request and hands its string form to
 * FindPwdActivity.onResult; unlike the login and bind listeners, it does not hide a load mask
 * itself.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

//找回密码请求响应
final class FindPwdResponseListener implements Listener<JSONObject> {
	private FindPwdActivity activity;

    FindPwdResponseListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onResponse(JSONObject response) {
        LogUtils.logError(ApiUrls.findPwdUrl,"response:###########@@@@@########"+response.toString());
        activity.onResult(response.toString());
    }
}
