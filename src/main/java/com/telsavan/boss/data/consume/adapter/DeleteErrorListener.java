/*
 * Handles a failed delete request. It logs the error message, cancels the progress dialog if one
 * exists and shows a network-failure toast, leaving the list and the delete dialog unchanged.
 */
package com.telsavan.boss.data.consume.adapter;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class DeleteErrorListener implements ErrorListener {
	private ConsumeAdapter adapter;

	DeleteErrorListener(ConsumeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:"
				+ error.getMessage());
		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}
		AppUtils.showToast(adapter.context, "网络连接失败");
	}
}
