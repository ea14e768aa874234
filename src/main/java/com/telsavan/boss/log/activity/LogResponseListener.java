/*
 * Volley success callback for the log-list request. It logs the raw JSON, stops the
 * pull-to-refresh animation, hands the JSON text to LogManageActivty.onLogsLoaded for parsing and
 * paging, and finally hides the loading mask.
 */
package com.telsavan.boss.log.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class LogResponseListener implements Response.Listener<JSONObject> {

	private LogManageActivty activity;

	LogResponseListener(LogManageActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject log) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########" + log.toString());
		activity.listView.onRefreshComplete();
		// The JSONObject is turned back into a string because onLogsLoaded parses it with fastjson
		// into LogInfo.
		activity.onLogsLoaded(log.toString());
		activity.hideLoadMask();
	}
}
