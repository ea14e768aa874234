/*
 * Handles a failed edit request, the one whose success goes to onSaveResult. It logs the Volley
 * message under ApiUrls.staffUrl, shows a network-failure toast, and hides the loading mask
 * without touching the form.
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
 * @ClassName: GoodsEditInfoErrorListener
 */
final class GoodsEditInfoErrorListener implements Response.ErrorListener {

    private GoodsEditActivity activity;

    GoodsEditInfoErrorListener(GoodsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.logError(ApiUrls.staffUrl,
                "onErrorResponse:" + error.getMessage());

        AppUtils.showToast(activity.context, "网络连接失败");
        // Without this call, the loading mask stays over the form after the failure.
        activity.hideLoadMask();
    }

}
