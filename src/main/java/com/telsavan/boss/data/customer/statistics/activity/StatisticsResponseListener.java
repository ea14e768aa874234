/*
 * Volley success callback for the statistics request. It logs the raw JSON, passes it as a string
 * to the pager activity's bindData, and then hides the loading mask.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class StatisticsResponseListener implements Response.Listener<JSONObject> {

	private CustomerStatisticsPagerActivity activity;
	
	StatisticsResponseListener(CustomerStatisticsPagerActivity context){
		activity = context;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		LogUtils.logError(ApiUrls.staffUrl, "response:###########@@@@@########" + json.toString());
		
		activity.bindData(json.toString());	
		// The mask is hidden only after bindData returns, so it stays up while the data is being
		// bound.
		activity.hideLoadMask();
	}
}
