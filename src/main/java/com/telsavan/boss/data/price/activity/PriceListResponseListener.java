/*
 * Logs the price-list reply, hands its text to the activity's onPriceListLoaded, then hides the
 * loading mask.
 */
package com.telsavan.boss.data.price.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class PriceListResponseListener implements Response.Listener<JSONObject> {
	private PriceListActivity activity;
	
	PriceListResponseListener(final PriceListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onResponse(final JSONObject object) {
		LogUtils.logError(ApiUrls.statisticsIndexUrl, "response:###########@@@@@########"
				+ object.toString());
		activity.onPriceListLoaded(object.toString());		
		// The mask is hidden only after the data has been handed over.
		activity.hideLoadMask();
	}

}
