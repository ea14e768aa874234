/*
 * Volley error callback for the add-consume request: it logs the error message, tells the user the
 * network connection failed, and hides the loading mask so the screen is usable again.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class AddErrorListener implements ErrorListener {
	private ConsumeAddActivity activity;
	
	AddErrorListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,
				"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
