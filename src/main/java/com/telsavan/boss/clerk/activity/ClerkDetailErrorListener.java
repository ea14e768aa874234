/*
 * Handles a failed request for ClerkDetailActivity by logging the error, showing a network-failure
 * toast and hiding the loading mask. Unlike the add screen's error listener, it writes no text
 * into an error view.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ClerkDetailErrorListener implements Response.ErrorListener {

	private ClerkDetailActivity activity;

	ClerkDetailErrorListener(ClerkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}

}
