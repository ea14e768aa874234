/*
 * Success handler for a toggle request that only logs the reply. It ignores its adapter, so the
 * flip already made stands whatever the body says.
 */
package com.telsavan.boss.lock.adapter;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class SaveResponseListener implements Response.Listener<JSONObject> {

	SaveResponseListener(LockClerkAdapter adapter) {
		super();
	}

	@Override
	public final void onResponse(JSONObject response) {

		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########"+response.toString());
	}
}
