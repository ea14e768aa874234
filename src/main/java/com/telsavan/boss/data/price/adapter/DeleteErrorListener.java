/*
 * Logs a failed delete request's message with ApiUrls.statisticsConsumeV2Url as the log tag; the
 * cleared slot stays cleared.
 */
package com.telsavan.boss.data.price.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class DeleteErrorListener implements Response.ErrorListener {
	DeleteErrorListener(PriceAdapter adapter) {
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:"
				+ error.getMessage());
	}
}
