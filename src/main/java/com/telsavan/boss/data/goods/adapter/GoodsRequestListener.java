/*
 * Volley success callback that only logs the response JSON; it keeps no reference to the adapter
 * passed in and leaves the list unchanged.
 */
package com.telsavan.boss.data.goods.adapter;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class GoodsRequestListener implements Response.Listener<JSONObject> {

	GoodsRequestListener(CustomerGoodsAdapter context) {
	}

	@Override
	public void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "response:###########@@@@@########" + json.toString());
	}
}
