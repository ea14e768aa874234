/*
 * Volley success callback. It logs the response, hands its string form to the activity's
 * handleResponse, and hides the loading mask afterwards.
 */
package com.telsavan.boss.statistics.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class StatisticsCustomerResponseListener implements Response.Listener<JSONObject> {
	private StatisticsCustomerActivity activity;

	StatisticsCustomerResponseListener(StatisticsCustomerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########" + response.toString());
		// The JSONObject is converted to text here; the activity takes the string, not the parsed
		// object.
		activity.handleResponse(response.toString());
		activity.hideLoadMask();
	}
}
