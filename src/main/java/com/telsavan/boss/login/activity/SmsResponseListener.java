/*
 * Success callback for the SMS code request that only logs the response JSON. The countdown starts
 * before the request is sent, and nothing here changes the screen.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * 验证码
 */
final class SmsResponseListener implements Response.Listener<JSONObject> {

	SmsResponseListener(BindingPhoneActivity activity) {
	}

	@Override
	public final void onResponse(JSONObject message) {
		LogUtils.logError(ApiUrls.smsValidCodeUrl, "response:###########@@@@@########" + message.toString());
	}
}
