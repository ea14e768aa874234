package com.telsavan.boss.login.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.LogUtils;

//找回密码请求出错回调
final class FindPwdErrorLogger implements ErrorListener {

    /**
     * The activity argument is not kept. Failures are only logged.
     */
    FindPwdErrorLogger(FindPwdActivity activity) {}

	@Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.logError(ApiUrls.findPwdUrl,"onErrorResponse:"+error.getMessage());
    }
}
