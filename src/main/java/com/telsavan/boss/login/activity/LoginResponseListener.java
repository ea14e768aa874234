/*
 * On a successful login request, logs the raw JSON under the tag llb, passes its string form to
 * LoginActivity.onLoginResult and then hides the load mask, so the mask stays up until the result
 * has been handled.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 用于响应服务器请求结果
 */
final class LoginResponseListener implements Listener<JSONObject> {
	private LoginActivity activity;

    LoginResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

    //请求成功
	@Override
    public void onResponse(JSONObject response) {
        LogUtils.logError("llb","response:###########@@@@@########"+response.toString());
        //登录结果处理
        activity.onLoginResult(response.toString());
        //隐藏加载提示框
        activity.hideLoadMask();
    }
}
