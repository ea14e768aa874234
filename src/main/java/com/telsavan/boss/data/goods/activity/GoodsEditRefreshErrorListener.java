/*
 * Error path for the edit screen's refresh request. It logs the Volley message under
 * ApiUrls.staffUrl, shows a network-failure toast, and hides the loading mask, doing the same
 * steps as GoodsEditInfoErrorListener.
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
 * @ClassName: GoodsEditRefreshErrorListener
 */
final class GoodsEditRefreshErrorListener implements Response.ErrorListener {

    private GoodsEditActivity activity;

    GoodsEditRefreshErrorListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.logError(ApiUrls.staffUrl,
                "onErrorResponse:" + error.getMessage());

        AppUtils.showToast(activity.context, "网络连接失败");
        // Without this call, the loading mask would stay over the form after a failure.
        activity.hideLoadMask();
    }

}
