/*
 * On a failed login request, logs the error under the tag llb, hides LoginActivity's load mask so
 * the user can try again, and shows a network-failure toast.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

/**
 * 请求数据出错回调
 */
final class LoginErrorListener implements ErrorListener {
	private LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError("llb", "onErrorResponse:" + error.getMessage());
		//取消加载提示
		activity.hideLoadMask();
		//Toast显示"网络连接失败"
		AppUtils.showToast(activity.context, "网络连接失败");
	}
}
