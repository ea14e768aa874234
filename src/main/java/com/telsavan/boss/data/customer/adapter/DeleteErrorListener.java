/*
 * Volley error callback for the delete request: it logs the message under the staff URL tag, shows
 * a network-failure toast, and cancels the progress dialog if one exists, leaving the confirmation
 * dialog and the list unchanged.
 */
package com.telsavan.boss.data.customer.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;
import com.telsavan.boss.common.AppUtils;

final class DeleteErrorListener implements Response.ErrorListener {
	private CustomerListAdapter adapter;
	
	DeleteErrorListener(CustomerListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,
				"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(adapter.context, "网络连接失败");
		if (adapter.progressDialog != null) {
			adapter.progressDialog.cancel();
		}
	}
}
