/*
 * Volley success callback for the goods-history request. It logs the raw JSON, ends the refresh
 * animation and hands the response text to onHistoryLoaded, then hides the loading mask.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class HistoryResponseListener implements Response.Listener<JSONObject> {
	private GoodsHistoryActivity activity;

	HistoryResponseListener(GoodsHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.refreshLayout.onRefreshComplete();
		activity.onHistoryLoaded(response.toString());
		activity.hideLoadMask();
	}

}
