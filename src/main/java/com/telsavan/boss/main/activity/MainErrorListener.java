/*
 * Reacts to a failed Volley request for the main screen: it logs the error message under the "dev"
 * tag, shows a network-failure toast, then calls initContent on the activity.
 */
package com.telsavan.boss.main.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class MainErrorListener implements ErrorListener {

	private MainActivity activity;
	
	MainErrorListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onErrorResponse(VolleyError error){
		LogUtils.logError("dev", "onErrorResponse:" + error.getMessage());
		
		// 显示错误提示
		AppUtils.showToast(this.activity.context, "网络连接失败");
        this.activity.initContent();
        
	}
}
