/*
 * Volley success callback for the add-consume save request: it logs the raw JSON, hands its string
 * form to the activity's onSaveResponse, then hides the loading mask.
 */
package com.telsavan.boss.data.consume.activity;

import com.android.volley.Response.Listener;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class AddResponseListener implements Listener<JSONObject> {
	private ConsumeAddActivity activity;

	AddResponseListener(ConsumeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ response.toString());
		activity.onSaveResponse(response.toString());
		activity.hideLoadMask();
	}

}
