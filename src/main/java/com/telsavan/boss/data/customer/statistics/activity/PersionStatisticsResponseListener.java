/*
 * Volley success callback for the personal statistics request: it logs the raw JSON, passes it as
 * a string to bindData, and then hides the loading mask.
 */
package com.telsavan.boss.data.customer.statistics.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class PersionStatisticsResponseListener 
implements Response.Listener<JSONObject> {

	private CustomerPersionStatisticsActivity activity;
	
	PersionStatisticsResponseListener(CustomerPersionStatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(JSONObject jsonObject) {
		LogUtils.logError(ApiUrls.staffUrl,
				"response:###########@@@@@########"
						+ jsonObject.toString());
		activity.bindData(jsonObject.toString());
		// Hides the mask that onResume showed, but only after bindData has filled the views.
		activity.hideLoadMask();
	}

}
