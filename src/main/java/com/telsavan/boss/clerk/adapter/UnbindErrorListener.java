/*
 * Handles a failed unbind request: logs the error, shows a network-failure toast and closes the
 * adapter's progress dialog; the confirm dialog stays open.
 */
package com.telsavan.boss.clerk.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class UnbindErrorListener implements Response.ErrorListener {

	private ClerkAdapter adapter;

	UnbindErrorListener(ClerkAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:"+error.getMessage());
		AppUtils.showToast(adapter.context, "网络连接失败");
		if (adapter.progressDialog != null)
			adapter.progressDialog.cancel();
	}
}
