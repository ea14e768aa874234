/*
 * Volley error callback that logs the error, toasts a connection failure and hides the mask, then
 * puts CheckPwdActivity back to its verify-password step by writing the activity's package-visible
 * fields directly.
 */
package com.telsavan.boss.lock.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telsavan.boss.common.ApiUrls;
import com.telsavan.boss.common.AppUtils;
import com.telsavan.boss.common.LogUtils;

final class CheckPwdRetryErrorListener implements Response.ErrorListener {
  private CheckPwdActivity activity;
  CheckPwdRetryErrorListener(CheckPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
	  LogUtils.logError(ApiUrls.dataLockInfoUrl, "onErrorResponse:" + error.getMessage());
	  AppUtils.showToast(this.activity, "网络连接失败");
    this.activity.hideLoadMask();
    // All three entries are cleared so the next input starts a fresh round, and the saved password
    // is reloaded from the launching intent's datalock extra.
    this.activity.oldPwdInput = "";
    this.activity.firstEntry = "";
    this.activity.secondEntry = "";
    this.activity.savedPwd = this.activity.getIntent().getStringExtra("datalock");
    this.activity.tipView.setText("请验证密码");
  }
}
