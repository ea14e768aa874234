/*
 * Handles a successful response to the edit screen's refresh request. It logs the response and
 * passes its JSON text to activity.onSaveResult, the same handler GoodsEditInfoResponseListener
 * uses, before hiding the loading mask.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;

import org.json.JSONObject;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * http请求响应监听
 *
 * @ClassName: GoodsEditRefreshResponseListener
 */
final class GoodsEditRefreshResponseListener implements Response.Listener<JSONObject> {

    private GoodsEditActivity activity;

    GoodsEditRefreshResponseListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logError(ApiUrls.staffUrl,
                "response:###########@@@@@########" + response.toString());

        // Both edit response listeners end here, so onSaveResult receives replies from either
        // request.
        activity.onSaveResult(response.toString());
        activity.hideLoadMask();
    }
}
