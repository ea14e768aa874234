/*
 * Logs the version reply and passes its text to FlashActivity.handleVersionResponse, which
 * re-parses it with fastjson and saves it on status 0.
 */
package com.telsavan.boss.flash;

import com.android.volley.Response;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class FlashVersionResponseListener implements Response.Listener<JSONObject> {

	private FlashActivity activity;

	FlashVersionResponseListener(final FlashActivity flashActivity) {
		super();
		this.activity = flashActivity;
	}

	@Override
	public final void onResponse(final JSONObject object) {
		LogUtils.logError("rroe", "response:###########@@@@@########"
				+ object.toString());
		activity. handleVersionResponse(object.toString());		
	}
	
}
