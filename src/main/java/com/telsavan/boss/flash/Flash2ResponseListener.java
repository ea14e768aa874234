/*
 * Logs the welcome reply and hands its text to Flash2Activity.handleImgUrlResponse, which parses
 * it again with fastjson and stores the ad values.
 */
package com.telsavan.boss.flash;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class Flash2ResponseListener implements Response.Listener<JSONObject> {

	private Flash2Activity activity;

	Flash2ResponseListener(final Flash2Activity flash2Activity) {
		super();
		this.activity = flash2Activity;	
	}

	@Override
	public final void onResponse(final JSONObject object) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########"
				+ object.toString());
		activity.  handleImgUrlResponse(object.toString());		
	}
}
