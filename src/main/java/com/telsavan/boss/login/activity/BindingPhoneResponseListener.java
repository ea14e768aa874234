/*
 * On a successful bind-mobile response, logs the raw JSON, passes its string form to
 * BindingPhoneActivity.onResult and only then hides the load mask, so the mask stays up while the
 * result is handled.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 绑定手机请求回调
 */
final class BindingPhoneResponseListener implements Listener<JSONObject> {
	private BindingPhoneActivity activity;
	
	BindingPhoneResponseListener(BindingPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.bindMobileUrl, "response:###########@@@@@########" + response.toString());
		//绑定结果处理
		activity.onResult(response.toString());
		//隐藏加载进度提示框
		activity.hideLoadMask();
	}
}
