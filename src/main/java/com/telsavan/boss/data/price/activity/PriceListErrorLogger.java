/*
 * Error handler that only logs the Volley error message; the activity passed to the constructor is
 * not kept, so nothing on screen changes.
 */
package com.telsavan.boss.data.price.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class PriceListErrorLogger implements Response.ErrorListener {
	
	PriceListErrorLogger(final PriceListActivity priceListActivity) {
		super();
		
	}

	@Override
	public final void onErrorResponse(final VolleyError volleyError) {
		LogUtils.logError(ApiUrls.serviceAddUrl,
				"onErrorResponse:" + volleyError.getMessage());
	}

}
