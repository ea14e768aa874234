/*
 * Handles a failed bind-mobile network request for BindingPhoneActivity: it logs the error under
 * the bind URL, shows a network-failure toast and hides the activity's load mask so the screen can
 * be used again.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

/**
 * 绑定手机网络错误回调
 */
final class BindingPhoneErrorListener implements ErrorListener {
	private BindingPhoneActivity activity;
	
	BindingPhoneErrorListener(BindingPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		//打印错误信息到日志控制台
		LogUtils.logError(ApiUrls.bindMobileUrl, "onErrorResponse:" + error.getMessage());
		//Toast显示"网络连接失败"
		AppUtils.showToast(activity.context, "网络连接失败");
		//隐藏加载提示框
		activity.hideLoadMask();
	}
}
