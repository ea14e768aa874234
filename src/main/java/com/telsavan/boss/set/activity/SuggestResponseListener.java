/*
 * Handles a successful suggestion-list response for SuggestActivity, in the same order as
 * SuggestErrorListener. It logs the JSON, stops the refresh animation, passes the JSON text to
 * onSuggestListLoaded and then hides the loading mask.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

final class SuggestResponseListener implements Response.Listener<JSONObject> {
    private SuggestActivity activity;

    SuggestResponseListener(final SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "response:###########@@@@@########" + response.toString());
        activity.suggestList.onRefreshComplete();
        activity.onSuggestListLoaded(response.toString());
        activity.hideLoadMask();
    }
}
