/*
 * Logs a failed version request and does nothing else; the splash still moves on when its timer
 * expires.
 */
package com.telsavan.boss.flash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.LogUtils;

final class FlashVersionErrorListener implements Response.ErrorListener {
	
	FlashVersionErrorListener(final FlashActivity flashActivity) {
		super();		
	}

	@Override
	public final void onErrorResponse(final VolleyError volleyError) {
		LogUtils.logError("rroe",
				"onErrorResponse:" + volleyError.getMessage());
	}
	
}
