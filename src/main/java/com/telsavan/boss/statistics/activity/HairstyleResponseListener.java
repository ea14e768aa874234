/*
 * Volley success callback for a HairstyleStatisticsActivity request: it logs the raw JSON reply,
 * hands it to the activity's showResult as text rather than as a parsed object, and then hides the
 * loading mask.
 */
package com.telsavan.boss.statistics.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class HairstyleResponseListener implements Response.Listener<JSONObject> {

	private HairstyleStatisticsActivity activity;

	HairstyleResponseListener(HairstyleStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:" + "###########@@@@@########" + response.toString());
		this.activity.showResult(response.toString());
		this.activity.hideLoadMask();
	}
}
