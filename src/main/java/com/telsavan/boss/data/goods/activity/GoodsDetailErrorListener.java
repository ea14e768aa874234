/*
 * Handles a failed goods detail request. It logs the Volley message, shows a network-failure
 * toast, and hides the loading mask so the detail screen is usable again.
 */
package com.telsavan.boss.data.goods.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

/**
 * http请求错误监听
 *
 * @ClassName: GoodsDetailErrorListener
 */
final class GoodsDetailErrorListener implements Response.ErrorListener {

    private GoodsDetailActivity activity;

    GoodsDetailErrorListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logged under ApiUrls.statisticsConsumeV2Url, the same URL the detail response listener
        // logs under. A null message prints as null.
        LogUtils.logError(ApiUrls.statisticsConsumeV2Url,
                "onErrorResponse:" + error.getMessage());

        AppUtils.showToast(activity.context, "网络连接失败");
        activity.hideLoadMask();
    }

}
