/*
 * Handles a failed request for ClerkAddActivity. It logs the error under the staff URL tag, shows
 * a network-failure toast and hides the loading mask.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ClerkAddErrorListener implements Response.ErrorListener {

	private ClerkAddActivity activity;

	ClerkAddErrorListener(ClerkAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		// The toast disappears after a moment, but this view keeps the failure text on screen.
		activity.errorView.setText("网络连接失败");
		activity.hideLoadMask();
	}

}
