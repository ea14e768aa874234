/*
 * Volley error callback for the pager's statistics request. It logs the error message under the
 * staff URL tag, shows a network-failure toast and hides the loading mask.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class StatisticsErrorListener implements Response.ErrorListener {

	private CustomerStatisticsPagerActivity activity;
	
	StatisticsErrorListener(CustomerStatisticsPagerActivity context){
		activity = context;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtils.logError(ApiUrls.staffUrl, "onErrorResponse:" + error.getMessage());
		AppUtils.showToast(activity.context, "网络连接失败");
		
		// Hiding the mask here keeps it from staying on screen after the request has failed.
		activity.hideLoadMask();
	}
}
