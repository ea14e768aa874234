/*
 * Volley success callback whose reply goes to the activity's handleAddResult: it logs the raw JSON
 * and hides the loading mask first, so the mask is already gone while the result is handled.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class ConsumeRefreshListener implements Response.Listener<JSONObject> {

	private ConsumeManageActivity activity;

	ConsumeRefreshListener(ConsumeManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.hideLoadMask();
		activity.handleAddResult(response.toString());
	}

}
