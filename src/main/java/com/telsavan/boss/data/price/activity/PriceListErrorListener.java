/*
 * Handles a failed price-list request by logging the error, showing a fixed toast and hiding the
 * activity's loading mask.
 */
package com.telsavan.boss.data.price.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class PriceListErrorListener implements Response.ErrorListener {
	private PriceListActivity activity;
	
	PriceListErrorListener(final PriceListActivity activity) {
		super();
		this.activity = activity;		
	}

	@Override
	public final void onErrorResponse(final VolleyError volleyError) {
		LogUtils.logError(ApiUrls.statisticsIndexUrl,
				"onErrorResponse:" + volleyError.getMessage());
		AppUtils.showToast(activity.context, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
		// Hiding the mask here keeps the screen from staying in its loading state after the
		// failure.
		activity.hideLoadMask();		
	}

}
