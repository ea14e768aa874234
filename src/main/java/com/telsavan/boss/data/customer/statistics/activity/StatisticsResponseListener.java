package com.telsavan.boss.data.customer.statistics.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class StatisticsResponseListener implements Response.Listener {

	private CustomerStatisticsPagerActivity activity;
	
	StatisticsResponseListener(CustomerStatisticsPagerActivity context){
		activity = context;
	}
	
	@Override
	public void onResponse(Object response) {
		// The cast assumes a JSONObject response; any other response type throws
		// ClassCastException before the mask is hidden.
		JSONObject json = (JSONObject) response;
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + json.toString());
		
		activity.bindData(json.toString());	
		activity.hideLoadMask();
	}
}
