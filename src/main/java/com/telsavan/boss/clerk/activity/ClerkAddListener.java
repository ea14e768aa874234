/*
 * Receives a successful JSON reply for ClerkAddActivity and logs it. It then passes the reply as a
 * string to the activity's handleResult.
 */
package com.telsavan.boss.clerk.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ClerkAddListener implements Response.Listener<JSONObject> {

	private ClerkAddActivity activity;

	ClerkAddListener(ClerkAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.staffUrl, "response:" + "###########@@@@@########" + json.toString());
		activity.handleResult(json.toString());
		// The mask is hidden only after handleResult returns, so it stays up while the result is
		// processed.
		activity.hideLoadMask();
	}

}
