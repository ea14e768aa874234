/*
 * Handles a successful response to the goods edit request. It logs the JSON, gives its string form
 * to activity.onSaveResult, then hides the loading mask.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;

import org.json.JSONObject;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

/**
 * 菜品编辑监听响应监听
 *
 * @ClassName: GoodsEditInfoResponseListener
 */
final class GoodsEditInfoResponseListener implements Response.Listener<JSONObject> {

    private GoodsEditActivity activity;

    GoodsEditInfoResponseListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logError(ApiUrls.staffUrl,
                "response:###########@@@@@########" + response.toString());

        // onSaveResult receives text rather than the JSONObject, so parsing and result handling
        // stay in the activity.
        activity.onSaveResult(response.toString());
        activity.hideLoadMask();
    }
}
