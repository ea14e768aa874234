package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * Success handler whose body goes to onSuggestSubmitted, not onSuggestListLoaded. Cleanup order
 * matches SuggestResponseListener.
 */
final class SuggestMoreResponseListener implements Response.Listener {
    private SuggestActivity activity;

    SuggestMoreResponseListener(final SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final Object obj) {
        // Throws ClassCastException unless the request delivers a JSONObject.
        JSONObject response = (JSONObject) obj;
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "response:###########@@@@@########" + response.toString());
        activity.suggestList.onRefreshComplete();
        activity.onSuggestSubmitted(response.toString());
        activity.hideLoadMask();
    }
}
