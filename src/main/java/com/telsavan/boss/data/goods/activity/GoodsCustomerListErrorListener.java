/*
 * Handles a failed customer-list request for GoodsCustomerListActivity. It logs the Volley error,
 * shows a network-failure toast, and puts the list and loading mask back to idle so the screen can
 * be used again.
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
 * @ClassName: GoodsCustomerListErrorListener
 */
final class GoodsCustomerListErrorListener implements Response.ErrorListener {

    private GoodsCustomerListActivity activity;

    GoodsCustomerListErrorListener(GoodsCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // error.getMessage() can be null, and string concatenation then logs the text null.
        LogUtils.logError(ApiUrls.customerListWaimaiUrl,
                "onErrorResponse:" + error.getMessage());

        AppUtils.showToast(activity.context, "网络连接失败");

        // Ends the pull-to-refresh state; without this call the refresh indicator stays on screen
        // after the failure.
        activity.listView.onRefreshComplete();
        activity.hideLoadMask();
    }

}
