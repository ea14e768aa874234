/*
 * Volley error callback for ClerkLockListActivty's load request: it logs the error under the
 * consume-statistics URL tag, toasts a connection failure through the activity's context field,
 * and hides the loading mask.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class ClerkLockListErrorListener implements Response.ErrorListener {
  private ClerkLockListActivty activity;
  ClerkLockListErrorListener(ClerkLockListActivty activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
	  LogUtils.logError(ApiUrls.statisticsConsumeV2Url, "onErrorResponse:" + error.getMessage());
    AppUtils.showToast(this.activity.context, "网络连接失败");
    this.activity.hideLoadMask();
  }
}
