/*
 * Handles a failed suggestion-list request for SuggestActivity. It logs the message and shows a
 * network-failure toast, then stops the pull-to-refresh animation and hides the loading mask so
 * the list can be pulled again.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class SuggestErrorListener implements Response.ErrorListener {
    private SuggestActivity activity;

    SuggestErrorListener(final SuggestActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
        AppUtils.showToast(activity.context, "网络连接失败");
        activity.suggestList.onRefreshComplete();
        activity.hideLoadMask();
    }
}
