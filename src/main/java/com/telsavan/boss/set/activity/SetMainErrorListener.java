/*
 * Handles Volley request failures for SetMainActivity by writing the error message to the log
 * under the statistics index URL as its tag; the user sees nothing.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

final class SetMainErrorListener implements Response.ErrorListener {
    SetMainErrorListener(final SetMainActivity activity){
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        LogUtils.logError(ApiUrls.statisticsIndexUrl,
                "onErrorResponse:" + error.getMessage());
    }
}
