/*
 * Handles a successful customer-list response. It logs the JSON, ends the refresh indicator, gives
 * the response text to the activity to parse, and hides the loading mask last.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;

import org.json.JSONObject;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * http请求响应监听
 *
 * @ClassName: GoodsCustomerListResponseListener
 */
final class GoodsCustomerListResponseListener implements Response.Listener<JSONObject> {

    private GoodsCustomerListActivity activity;

    GoodsCustomerListResponseListener(GoodsCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logError(ApiUrls.customerListWaimaiUrl,
                "response:###########@@@@@########" + response.toString());

        activity.listView.onRefreshComplete();
        // The activity receives the raw JSON string rather than the JSONObject, so all parsing
        // happens in handleResponse.
        activity.handleResponse(response.toString());
        activity.hideLoadMask();
    }
}
