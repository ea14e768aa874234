/*
 * Volley success callback for the consumer query: it logs the raw JSON, hands the response string
 * to the activity's handleConsumerInfo for parsing, and hides the loading mask only after that
 * call returns.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ConsumeQueryListener implements Response.Listener<JSONObject> {

	private ConsumeManageActivity activity;

	ConsumeQueryListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.handleConsumerInfo(response.toString());
		activity.hideLoadMask();
	}
}
