/*
 * Handles a failed welcome request by logging the message only; the splash timer still moves on to
 * login, and the constructor argument is ignored.
 */
package com.telsavan.boss.flash;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class Flash2ErrorListener implements Response.ErrorListener {

	Flash2ErrorListener(final Flash2Activity flash2Activity) {
		super();		
	}

	@Override
	public final void onErrorResponse(final VolleyError volleyError) {
		LogUtils.logError(ApiUrls.staffUrl,
				"onErrorResponse:" + volleyError.getMessage());
	}	
}
