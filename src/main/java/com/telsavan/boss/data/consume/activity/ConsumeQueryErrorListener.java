/*
 * Volley error callback for the consumer query request: it logs the error message under the staff
 * URL tag, shows a network-failure toast, and hides the activity's loading mask so the screen is
 * usable again.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ConsumeQueryErrorListener implements Response.ErrorListener {

	private ConsumeManageActivity activity;

	ConsumeQueryErrorListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl,
				"onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		activity.hideLoadMask();
	}
}
