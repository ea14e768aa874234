/*
 * Volley success callback for the consume-list request: it logs the JSON, stops the
 * pull-to-refresh indicator, passes the body as a string to handleConsumeResponse, and then hides
 * the loading mask.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ConsumeListResponseListener implements Listener<JSONObject> {
	private ConsumeListActivity activity;

	ConsumeListResponseListener(ConsumeListActivity activity) {
		this.activity = activity;	
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########"
				+ response.toString());
		activity.refreshLayout.onRefreshComplete();
		activity.handleConsumeResponse(response.toString());
		activity.hideLoadMask();
	} 

}
