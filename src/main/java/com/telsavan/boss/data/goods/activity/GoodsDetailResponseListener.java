/*
 * Passes a successful goods detail response to GoodsDetailActivity as a JSON string after logging
 * it, then hides the loading mask. Unlike the customer-list listener, it has no pull-to-refresh
 * view to complete.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;

import org.json.JSONObject;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * http请求响应监听
 *
 * @ClassName: GoodsDetailResponseListener
 */
final class GoodsDetailResponseListener implements Response.Listener<JSONObject> {

    private GoodsDetailActivity activity;

    GoodsDetailResponseListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "response:###########@@@@@########" + response.toString());

        activity.handleResponse(response.toString());
        // Runs only after handleResponse returns, so the mask stays up while the screen is filled.
        activity.hideLoadMask();
    }
}
