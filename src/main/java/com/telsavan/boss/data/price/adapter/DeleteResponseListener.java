package com.telsavan.boss.data.price.adapter;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * Logs the delete reply only. The adapter argument is not kept, and the slot stays as already
 * cleared.
 */
final class DeleteResponseListener implements Response.Listener {

	DeleteResponseListener(PriceAdapter adapter){

	}
	
	@Override
	public final void onResponse(Object response) {
		JSONObject json = (JSONObject) response;
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########"
				+ json.toString());
	}
}
