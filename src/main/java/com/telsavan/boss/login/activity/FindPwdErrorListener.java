/*
 * Volley error callback for the find-password request.
 */
package com.telsavan.boss.login.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

//找回密码请求出错回调
final class FindPwdErrorListener implements ErrorListener {
    private FindPwdActivity activity;

    /**
     * The activity is used to hide the load mask and as the toast context.
     */
    FindPwdErrorListener(FindPwdActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onErrorResponse(VolleyError error) {
        // It logs under the find-password URL. getMessage() can be null, which only shows up as
        // "null" in the logged text.
        LogUtils.logError(ApiUrls.findPwdUrl,"onErrorResponse:"+error.getMessage());
        // The mask is hidden before the toast, so the screen is usable again once the failure is
        // reported.
        activity.hideLoadMask();
        AppUtils.showToast(activity.context, "网络连接失败");
    }
}
