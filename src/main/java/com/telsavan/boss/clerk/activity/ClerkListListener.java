/*
 * Receives a successful reply to the staff list request and logs it. It passes the reply as a
 * string to handleListResult and then hides the loading mask.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ClerkListListener implements Response.Listener<JSONObject> {

	private ClerkListActivty activity;

	ClerkListListener(ClerkListActivty activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + json.toString());
		activity.handleListResult(json.toString());
		activity.hideLoadMask();
	}

}
