/*
 * Receives a successful JSON reply for ClerkDetailActivity and logs it. It passes the reply as a
 * string to handleResult, then hides the loading mask.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ClerkDetailListener implements Response.Listener<JSONObject> {

	private ClerkDetailActivity activity;

	ClerkDetailListener(ClerkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########" + json.toString());
		activity.handleResult(json.toString());
		activity.hideLoadMask();
	}

}
