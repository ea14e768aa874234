/*
 * Handles a failed list request for ClerkListActivty by logging the error, showing a
 * network-failure toast and hiding the loading mask. The list and count line keep whatever they
 * showed before.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ClerkListErrorListener implements Response.ErrorListener {

	private ClerkListActivty activity;

	ClerkListErrorListener(ClerkListActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}

}
