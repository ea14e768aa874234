/*
 * Volley success callback for a suggestion submit: it logs the reply, ends the suggestion list's
 * refresh state, passes the reply as JSON text to onSuggestSubmitted, and only then hides the
 * activity's loading mask.
 */
package com.telsavan.boss.set.activity;

import com.android.volley.Response;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

import org.json.JSONObject;

/**
 * Success handler whose body goes to onSuggestSubmitted, not onSuggestListLoaded. Cleanup order
 * matches SuggestResponseListener.
 */
final class SuggestSubmitResponseListener implements Response.Listener<JSONObject> {
    /**
     * Not final, but only the constructor assigns it.
     */
    private SuggestActivity activity;

    SuggestSubmitResponseListener(final SuggestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final JSONObject response) {
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "response:###########@@@@@########" + response.toString());
        activity.suggestList.onRefreshComplete();
        activity.onSuggestSubmitted(response.toString());
        activity.hideLoadMask();
    }
}
