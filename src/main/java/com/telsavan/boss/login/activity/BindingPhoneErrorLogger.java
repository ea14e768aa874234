/*
 * Volley error callback for the SMS code request that only logs the error message under the SMS
 * code URL; it shows no toast and leaves the activity's views untouched.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * 获取手机验证码出错回调
 */
final class BindingPhoneErrorLogger implements ErrorListener {
    BindingPhoneErrorLogger (BindingPhoneActivity activity) {}
	
    @Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.smsValidCodeUrl, "onErrorResponse:" + error.getMessage());
	}

}
