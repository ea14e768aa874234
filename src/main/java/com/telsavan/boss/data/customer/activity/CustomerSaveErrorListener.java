/*
 * Handles a failed customer save request. It logs the Volley error under the staff URL, shows a
 * network failure toast, and sends message 0 so EditorHandler hides the loading mask. The editor
 * is not finished, so it stays open.
 */
package com.telsavan.boss.data.customer.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CustomerSaveErrorListener implements Response.ErrorListener {

	private CustomerEditorActivity activity;

	CustomerSaveErrorListener(CustomerEditorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:"
				+ volleyError.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.handler.sendEmptyMessage(0);
	}

}
