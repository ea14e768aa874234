/*
 * Volley error callback for SuggestActivity's submit request. It reaches the activity's
 * package-visible context, suggestList and load-mask methods.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class SuggestSubmitErrorListener implements Response.ErrorListener {
    private SuggestActivity activity;

    SuggestSubmitErrorListener(final SuggestActivity activity) {
        this.activity = activity;
    }

    /**
     * Same recovery as SuggestErrorListener: toast, stop the refresh indicator, hide the mask, so
     * the list stays usable.
     */
    @Override
    public final void onErrorResponse(final VolleyError error) {
        // getMessage() can be null, which only appears as "null" in the logged text.
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "onErrorResponse:" + error.getMessage());
        AppUtils.showToast(activity.context, "网络连接失败");
        activity.suggestList.onRefreshComplete();
        activity.hideLoadMask();
    }
}
