/*
 * Logs the delete request's JSON reply with ApiUrls.statisticsConsumeV2Url as the log tag; the
 * reply is not checked or applied to the list.
 */
package com.telsavan.boss.data.price.adapter;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class DeleteResponseListener implements Response.Listener<JSONObject> {

	DeleteResponseListener(PriceAdapter adapter){

	}
	
	@Override
	public final void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########"
				+ json.toString());
	}
}
