package com.telsavan.boss.lock.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class SaveErrorListener implements Response.ErrorListener {

	SaveErrorListener(LockClerkAdapter adapter) {
		super();
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
	}
}
