/*
 * Handles a failed edit request for ClerkEditorActivity. It logs the error message, shows a
 * network-failure toast and hides the loading mask, and the editor stays open so the user can
 * retry.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ClerkEditorErrorListener implements Response.ErrorListener {

	private ClerkEditorActivity activity;

	ClerkEditorErrorListener(ClerkEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}

}
